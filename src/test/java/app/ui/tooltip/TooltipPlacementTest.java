/*
 * Exercises TooltipManager's placement rules directly, without entering a screen. An anchored view
 * is placed so the chosen corner lands on the point. A view near the screen's edge is pulled back
 * inside. A drawable replaces any view as the content. Every show call needs Screen.layoutAll()
 * before the bounds are read, and Box supplies a drawable of a known size.
 */
package app.ui.tooltip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.game.app.GameApp;

import app.ui.shop.InGame;
import app.ui.style.GradientBackground;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The tooltip window's rules: where it stands for an anchor, kept on the screen, and one content at a time. */
@RunWith(RobolectricTestRunner.class)
public class TooltipPlacementTest {

    /** A drawable of a given size. */
    static final class Box extends GradientBackground {
        /**
         * The colour goes to GradientBackground; only width and height matter here.
         */
        Box(int w, int h) {
            super(0xff000000);
            width = w;
            height = h;
        }
    }

    @Test
    public void itStandsByItsAnchorStaysOnTheScreenAndHoldsOneContent() throws Exception {
        InGame.server();
        Game.start();
        TooltipManager tip = TooltipManager.getInstance();
        int w = GameApp.getInstance().getScreenWidth(), h = GameApp.getInstance().getScreenHeight();
        // The window's size is its content plus this padding on each side.
        android.graphics.Rect pad = tip.getBoxModel().padding;

        // anchored by its bottom right: the window ends at the point
        Label text = new Label("A tip", -1, 18);
        text.setSize(100, 40);
        // HAlign.Right and VAlign.Bottom make (300, 200) the window's bottom-right corner.
        tip.showAnchored(text, 300, 200, HAlign.Right, VAlign.Bottom);
        Screen.layoutAll();
        assertEquals(300, tip.getBounds().right);
        assertEquals(200, tip.getBounds().bottom);
        // The width is 100 for the label plus the left and right padding.
        assertEquals(100 + pad.left + pad.right, tip.getWidth());
        assertSame(text, tip.getChild(0));

        // near the right and bottom edges, a view is moved back in by 15 pixels
        tip.showAtView(text, w - 20, h - 10);
        Screen.layoutAll();
        assertEquals(w - 15 - 100, tip.getBounds().left);
        assertEquals(h - 15 - 40, tip.getBounds().top);

        // a drawable replaces the view: it is the content, and the view is gone
        Box box = new Box(60, 30);
        tip.showDecoration(box, 10, 10);
        Screen.layoutAll();
        assertSame(box, tip.getDecoration());
        // The label was removed, so the window has no children left.
        assertEquals(0, tip.getChildCount());
        assertEquals(60 + pad.left + pad.right, tip.getWidth());
        assertTrue(tip.isOpen());
        tip.close();
        assertFalse(tip.isOpen());
    }
}
