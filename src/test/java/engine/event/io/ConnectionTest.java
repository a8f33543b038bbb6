/*
 * Sends a request through GameApp's connection to a server scripted to answer 4109 with 4107,
 * carrying a short of 1 and a URL string. It checks that the reply reaches a shown Screen's
 * listener for 4107. The listener records whether it ran on the main looper and decodes the packet
 * into a VersionInfo. The test polls with Game.waitFor until reply is set, then checks what the
 * server received and what was decoded.
 */
package engine.event.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.game.app.GameApp;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.widget.Screen;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import proto.account.AccountRequest;
import proto.version.VersionInfo;
import testing.Game;

/** A request through the game's connection reaches the server, and its reply runs on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    /**
     * Written by the listener and read by the waiting test; reply stays null until the packet
     * arrives, which is the condition waitFor polls.
     */
    private VersionInfo reply;
    private boolean onMainThread;

    @Test
    public void aReplyRunsTheListenerOfItsOpcodeOnTheMainThread() throws Exception {
        StandInServer server = Game.server("4109 -> 4107 short:1 str:\"http://localhost/new version\"");
        Game.start();
        Screen screen = new Screen();
        screen.addMessageListener((short) 4107, new Action() {
            @Override
            public void perform(ActionContext context) {
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
                reply = new VersionInfo();
                ((PacketEvent) context).packet.read(reply);
            }
        });
        // Shown before the send, because listeners run only on open screens, as DispatchTest
        // checks.
        screen.show();

        Packet packet = Packet.create((short) 4109);
        AccountRequest request = new AccountRequest();
        request.setVersion("6.0");
        request.setFlag(512);
        packet.write(request);
        GameApp.getInstance().getConnection().send(packet);
        Game.waitFor(() -> reply != null);

        assertTrue(server.getReceived().contains((short) 4109));
        assertTrue(onMainThread);
        assertEquals(1, reply.getResult());
        assertEquals("http://localhost/new version", reply.getDownloadUrl());
        server.close();
    }
}
