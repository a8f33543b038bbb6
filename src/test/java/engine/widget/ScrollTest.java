/*
 * Fills a 100-high ScrollList with five 50-high buttons, drags rows, and runs layout again after
 * each drag so the scroll takes effect. hit then shows which row lies under the point 50,60.
 */
package engine.widget;

import static org.junit.Assert.assertEquals;

import engine.widget.image.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A list taller than its bounds scrolls with a drag, no further than its rows go. */
@RunWith(RobolectricTestRunner.class)
public class ScrollTest {

    @Test
    public void aDragScrollsTheRowsWithinTheirExtent() {
        ScrollList list = new ScrollList();
        list.setSize(100, 100);
        Button[] rows = new Button[5];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new Button("row " + i);
            rows[i].setSize(100, 50);
            list.addItem(rows[i]);
        }
        list.layout(0, 0, 100, 100);
        assertEquals(rows[1], list.hit(50, 60));

        rows[1].drag(0, -70);
        list.layout(0, 0, 100, 100);
        // A drag of -70 scrolls by 70, so y 60 falls at content 130, inside row 2 (100..149).
        assertEquals(rows[2], list.hit(50, 60));

        rows[2].drag(0, -1000);
        list.layout(0, 0, 100, 100);
        // The content is 250 high in a 100-high view, so scrolling stops at 150 however far the
        // drag goes; y 60 is then content 210, in row 4.
        assertEquals(150, list.getScrollY());
        assertEquals(rows[4], list.hit(50, 60));

        ImageView top = rows[4];
        top.drag(0, 1000);
        list.layout(0, 0, 100, 100);
        // Dragging the other way stops at 0, the top of the rows.
        assertEquals(0, list.getScrollY());
    }
}
