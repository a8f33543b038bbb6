/*
 * Lays out Panels of fixed-size ImageViews and a Label with layout(x, y, width, height), then
 * checks each child's bounds. The free panel places its children by percent size, fill, margins,
 * alignment and explicit position, all inside its padding. The other tests cover a vertical
 * column, a centred row, a wrapping flow, a centred layout, and side-aligned siblings that measure
 * as one row.
 */
package engine.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a container places its children: sizes, margins, alignment, and each layout kind. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {

    private static ImageView box(int w, int h) {
        ImageView box = new ImageView();
        box.setSize(w, h);
        return box;
    }

    @Test
    public void percentFillWrapMarginsAndAlignmentInAFreePanel() {
        Panel panel = new Panel();
        panel.setPadding(10);
        ImageView percent = new ImageView();
        percent.setSizePercent(50, 25);
        ImageView filled = new ImageView();
        filled.fillParent();
        filled.setMargins(5, 6, 7, 8);
        Label wrapped = new Label("wide text");
        wrapped.setAlign(HAlign.Right, VAlign.Bottom);
        wrapped.setMargins(0, 0, 4, 3);
        ImageView placed = box(20, 20);
        placed.setPosition(30, 40);
        panel.add(percent);
        panel.add(filled);
        panel.add(wrapped);
        panel.add(placed);

        panel.layout(0, 0, 420, 320);

        // Padding 10 leaves a 400x300 inner area from 10,10; 50% of 400 is 200 and 25% of 300 is
        // 75, which gives 10,10 to 210,85.
        assertEquals(new Rect(10, 10, 210, 85), percent.getBounds());
        // Margins run left, top, right, bottom against the inner area 10..410 by 10..310: 10+5=15,
        // 10+6=16, 410-7=403, 310-8=302.
        assertEquals(new Rect(15, 16, 403, 302), filled.getBounds());
        Rect text = wrapped.getBounds();
        // Right and bottom alignment minus the right margin 4 and bottom margin 3 gives 410-4=406
        // and 310-3=307, while the width stays the text's measured width.
        assertEquals(406, text.right);
        assertEquals(307, text.bottom);
        assertEquals(wrapped.measureWidth(0), text.width());
        // The position is relative to the inner area: 10+30=40 and 10+40=50, plus the 20x20 size.
        assertEquals(new Rect(40, 50, 60, 70), placed.getBounds());
    }

    @Test
    public void aColumnGivesItsFillChildWhatIsLeftAndARowCentresItsChildren() {
        Panel column = new Panel(Layout.VERTICAL);
        column.setSpacing(10);
        ImageView top = box(50, 40);
        ImageView rest = new ImageView();
        rest.fillHeight();
        rest.setWidth(50);
        ImageView bottom = box(50, 60);
        column.add(top);
        column.add(rest);
        column.add(bottom);
        column.layout(0, 0, 100, 300);
        // The fixed boxes take 40 and 60 and the two gaps 10 each, which leaves 300-120=180 for
        // rest; it starts at 40+10=50 and ends at 230, so bottom starts at 240.
        assertEquals(new Rect(0, 50, 50, 230), rest.getBounds());
        assertEquals(240, bottom.getBounds().top);

        Panel row = new Panel(Layout.HORIZONTAL_CENTER);
        ImageView a = box(30, 10);
        ImageView b = box(50, 10);
        row.add(a);
        row.add(b);
        row.layout(0, 0, 200, 10);
        // The children together are 30+50=80 wide, so centring them in 200 starts a at 60, and b
        // follows at 90 with no spacing.
        assertEquals(60, a.getBounds().left);
        assertEquals(90, b.getBounds().left);
    }

    @Test
    public void aFlowWrapsAtItsWidthAndCentredChildrenOverlapInTheMiddle() {
        Panel flow = new Panel(Layout.FLOW);
        ImageView[] boxes = {box(40, 20), box(40, 20), box(40, 30)};
        for (ImageView b : boxes) {
            flow.add(b);
        }
        flow.layout(0, 0, 100, 100);
        // Two 40-wide boxes fit in 100 but a third would need 120, so it wraps to a new line at y
        // 20, the height of the first line.
        assertEquals(new Rect(40, 0, 80, 20), boxes[1].getBounds());
        assertEquals(new Rect(0, 20, 40, 50), boxes[2].getBounds());

        Panel centred = new Panel(Layout.CENTERED);
        ImageView small = box(20, 10);
        centred.add(small);
        centred.layout(0, 0, 100, 100);
        // Centred on both axes: (100-20)/2=40 and (100-10)/2=45.
        assertEquals(new Rect(40, 45, 60, 55), small.getBounds());
    }

    @Test
    public void siblingsAlignedToOneSideStandBesideEachOtherWhereTheirRowsMeet() {
        Panel panel = new Panel();
        ImageView first = box(100, 50);
        first.setAlign(HAlign.Left, VAlign.Center);
        first.setMargins(0, 0, 15, 0);
        ImageView second = box(100, 50);
        second.setAlign(HAlign.Left, VAlign.Center);
        second.setMargins(15, 0, 0, 0);
        ImageView below = box(30, 10);
        below.setAlign(HAlign.Left, VAlign.Bottom);
        panel.add(first);
        panel.add(second);
        panel.add(below);
        panel.wrapContent();

        // Measured as one row: 100+15 for first plus 15+100 for second is 230; below, aligned to
        // the bottom, shares no row with them and adds no width.
        assertEquals(230, panel.measureWidth(0));
        panel.layout(0, 0, 300, 100);
        // second stands after first's width and both margins, 100+15+15=130; below, on its own
        // row, stays at the left edge.
        assertEquals(130, second.getBounds().left);
        assertEquals(0, below.getBounds().left);
    }
}
