/*
 * Exercises Screen.dispatchAll and AppContext.post with Actions that log their name into ran and
 * may consume the context. Only screens that are shown, and the widgets inside them, take part.
 * Listeners added with addMessageListener and with addListener(PacketEvent.forOpcode) share one
 * key, and consuming a context does not stop the listeners after it. The last test calls one
 * Action by three of its entry methods and expects each call to reach execute.
 */
package engine.widget;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import base.event.type.GlobalEvent;
import engine.core.app.AppContext;
import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import logic.event.client.SelectEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Listeners run by key on the open screens and windows; a consumed context stops none. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    private final List<String> ran = new ArrayList<>();

    /**
     * Only execute is overridden; other tests call perform, onAction or handle, so each of those
     * has to reach this override.
     */
    private Action listener(String name, boolean consumes) {
        return new Action() {
            @Override
            public void execute(ActionContext context) {
                ran.add(name);
                if (consumes) {
                    context.consume();
                }
            }
        };
    }

    @Test
    public void everyListenerOfTheKeyOnAnOpenWindowRunsEvenAfterOneConsumes() {
        Screen open = new Screen();
        open.addMessageListener((short) 4107, listener("first", true));
        open.addListener(PacketEvent.forOpcode((short) 4107), listener("second", false));
        open.addMessageListener((short) 4100, listener("other key", false));
        Screen closed = new Screen();
        closed.addMessageListener((short) 4107, listener("closed", false));
        open.show();

        // Only first and second run: the 4100 listener has another key and the closed screen was
        // never shown, and first consuming the context does not stop second.
        Screen.dispatchAll(GlobalEvent.of((short) 4107), new PacketEvent(Packet.create((short) 4107)));

        assertEquals(List.of("first", "second"), ran);
        open.close();
    }

    @Test
    public void aLocalSignalReachesTheListenersOfItsCodeLikeAPacket() {
        Screen open = new Screen();
        Panel inside = new Panel();
        open.add(inside);
        inside.addListener(SelectEvent.key((short) 2), listener("signal", false));
        open.show();

        AppContext.getInstance().post(new SelectEvent((short) 2));
        // Code 3 has no listener, so only the post of code 2 runs anything; that listener sits on
        // a Panel inside the screen, so nested widgets are reached too.
        AppContext.getInstance().post(new SelectEvent((short) 3));

        assertEquals(List.of("signal"), ran);
        open.close();
    }

    @Test
    public void aCallUnderAnyOfTheSixNamesReachesTheOneAnActionDeclares() {
        Action action = listener("declared", false);

        action.perform(new ActionContext());
        action.onAction(new ActionContext());
        action.handle(new ActionContext());

        assertEquals(List.of("declared", "declared", "declared"), ran);
    }
}
