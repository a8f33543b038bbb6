/*
 * Uses a Window subclass of Screen that logs each lifecycle hook into hooks and sits on a chosen
 * Layer. The first test opens windows on the top and mid layers and checks their order in
 * Layer.openWindows. It also checks that repeated show or close calls fire no hook twice. The
 * second test taps a MessageBox button and checks that the box is already closed when the button's
 * action runs.
 */
package engine.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Windows open on their layers in order, run their hooks, and close; a message box runs its button. */
@RunWith(RobolectricTestRunner.class)
public class WindowTest {

    private final List<String> hooks = new ArrayList<>();

    /**
     * An inner class, not static, so its hooks can append to the test's list.
     */
    private class Window extends Screen {
        private final String name;

        Window(String name, Layer layer) {
            this.name = name;
            setLayer(layer);
        }

        @Override
        protected void onLoad() {
            hooks.add(name + " load");
        }

        @Override
        protected void onEnter() {
            hooks.add(name + " enter");
        }

        @Override
        protected void onExit() {
            hooks.add(name + " exit");
        }

        @Override
        protected void onRelease() {
            hooks.add(name + " release");
        }
    }

    @After
    public void closeAll() {
        Layer.closeAll();
    }

    @Test
    public void windowsStandByLayerThenOrderAndRunTheirHooksOnceEachWay() {
        Window top = new Window("top", Layer.top);
        Window first = new Window("first", Layer.mid);
        Window second = new Window("second", Layer.mid);
        top.show();
        first.show();
        second.show();
        first.show();

        // mid comes before top although top was shown first; within mid, showing first again keeps
        // its place and adds no hooks.
        assertEquals(List.of(first, second, top), Layer.openWindows());
        assertEquals(List.of("top load", "top enter", "first load", "first enter", "second load", "second enter"), hooks);

        hooks.clear();
        first.close();
        first.close();
        // The second close adds nothing, so exit and then release each run once.
        assertEquals(List.of("first exit", "first release"), hooks);
        assertEquals(List.of(second, top), Layer.openWindows());
    }

    @Test
    public void aMessageBoxButtonClosesTheBoxThenRunsItsAction() {
        MessageBox box = MessageBox.create("sure?");
        box.addButton("yes", new Action() {
            @Override
            public void perform(ActionContext context) {
                hooks.add("yes, box open: " + box.isOpen());
            }
        });
        box.show();
        testing.Game.find("yes").tap(new ActionContext());

        // The action already sees isOpen false, so the box closes before its action runs.
        assertEquals(List.of("yes, box open: false"), hooks);
        assertFalse(box.isOpen());
    }
}
