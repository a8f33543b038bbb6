/*
 * Before each test, sets an 800x480 display with a full-screen Screen as the current one; after
 * each test, closes every layer. Each test asks Screen.touchTarget which widget a point reaches.
 * The buttons are 100x100 at given positions, and the tests cover stacking order, hidden and
 * disabled widgets, a toast, and plain versus modal windows.
 */
package engine.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import engine.core.display.Display;
import engine.widget.image.ImageView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A touch goes to the topmost visible, enabled widget that takes it; a modal window stops it. */
@RunWith(RobolectricTestRunner.class)
public class TouchTest {

    private Screen screen;

    private static Button button(int x, int y) {
        Button button = new Button("b");
        button.setSize(100, 100);
        button.setPosition(x, y);
        return button;
    }

    @Before
    public void openScreen() {
        Display.getInstance().setSize(800, 480);
        screen = new Screen();
        screen.setFullScreen();
        Screen.setCurrent(screen);
        screen.show();
    }

    @After
    public void closeAll() {
        Layer.closeAll();
        // Clearing the current screen keeps one test's screen from taking touches in the next.
        Screen.setCurrent(null);
    }

    @Test
    public void theTopmostOfOverlappingWidgetsTakesTheTouch() {
        Button under = button(0, 0);
        Button over = button(50, 50);
        screen.add(under);
        screen.add(over);

        // over was added later, so it is on top where both cover 60,60; 10,10 lies only under
        // under, and 300,300 hits nothing, not even the full-screen Screen.
        assertEquals(over, Screen.touchTarget(60, 60));
        assertEquals(under, Screen.touchTarget(10, 10));
        assertNull(Screen.touchTarget(300, 300));
    }

    @Test
    public void hiddenAndDisabledWidgetsAndToastsLetTheTouchThroughToWhatIsUnder() {
        Button under = button(0, 0);
        Button over = button(0, 0);
        screen.add(under);
        screen.add(over);

        over.setVisible(false);
        assertEquals(under, Screen.touchTarget(10, 10));
        over.setVisible(true);
        over.setEnabled(false);
        assertEquals(under, Screen.touchTarget(10, 10));

        // a toast is a message: a touch on it reaches the button under it
        Button bottom = button(350, 380);
        screen.add(bottom);
        Toast.show("Saved");
        assertEquals(bottom, Screen.touchTarget(400, 420));
    }

    @Test
    public void aModalWindowTakesNoTouchBesideItButHidesTheScreenAndAPlainOneDoesNot() {
        Button under = button(0, 0);
        screen.add(under);
        Screen window = new Screen();
        window.setSize(200, 200);
        Button inside = button(0, 0);
        window.add(inside);
        window.show();

        // The window is not placed at the origin, so 10,10 still reaches under on the screen while
        // 310,150 reaches inside.
        assertEquals(under, Screen.touchTarget(10, 10));
        assertEquals(inside, Screen.touchTarget(310, 150));
        window.setModal(true);
        // Once the window is modal, a point outside it finds nothing, though the window itself
        // still takes touches.
        assertNull(Screen.touchTarget(10, 10));
        assertEquals(inside, Screen.touchTarget(310, 150));
    }
}
