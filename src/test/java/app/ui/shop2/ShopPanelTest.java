/*
 * Opens the shop's first entry from the main view and checks the purchase panel against the
 * scripted replies. The panel lists the slots from the 8298 reply. Buying sends 8300 and greys the
 * row only when the reply's list says so. The code tab rejects a short code without contacting the
 * server and sends 16413 only for a full one.
 */
package app.ui.shop2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.duel.GameView;
import com.wx.uc.WxUCActivity;

import app.ui.shop.InGame;
import engine.widget.Panel;
import engine.widget.TabPanel;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The purchase panel lists the server's slots; a slot and a payment code go to the server, which decides. */
@RunWith(RobolectricTestRunner.class)
public class ShopPanelTest {

    @Test
    public void aSlotOrACodeIsSentAndTheListShowsWhatTheServerSays() throws Exception {
        StandInServer server = InGame.server("8298 -> " + MissionScreenTest.SLOTS,
                "8300 -> 8299 short:3 str:\"60 gems for 6\" str:\"300 gems for 30\" str:\"680 gems for 68\" short:3 byte:2 byte:0 byte:2 int:0");
        WxUCActivity activity = InGame.enter();

        InGame.tap(activity, GameView.INSTANCE, "Shop", 0);
        Game.waitFor(() -> Game.texts().contains("60 gems for 6"));
        assertTrue(ShopPanel.instance.isOpen());
        assertTrue(server.getReceived().contains((short) 8298));
        // Before any purchase, SLOTS leaves exactly one slot offering Buy.
        assertEquals(1, java.util.Collections.frequency(Game.texts(), "Buy"));

        // the buyable slot: sent, and greyed only as the server's list says
        Game.tap(activity.getStage(), "Buy");
        // The 8300 reply's list leaves no slot with a Buy label.
        Game.waitFor(() -> !Game.texts().contains("Buy"));
        assertTrue(server.getReceived().contains((short) 8300));
        TabPanel tabs = (TabPanel) ShopPanel.instance.getChild(0);
        ItemSlot first = (ItemSlot) ((Panel) tabs.getTabContent(0)).getChild(0);
        // 0xFF888888 is the grey the first slot's info text takes once the reply's list marks it.
        assertEquals(0xFF888888, first.infoText.getTextColor());

        // the code tab: only 17 digits are sent
        InGame.tap(activity, tabs.getTab(1));
        MissionScreenTest.type(activity, ShopPanel.instance.idField, "12345");
        Game.tap(activity.getStage(), "Confirm");
        // Five digits are too few, so the panel shows 'Code invalid' and sends no 16413.
        assertTrue(Game.texts().contains("Code invalid"));
        assertFalse(server.getReceived().contains((short) 16413));
        // The field now holds 17 digits, the 5 typed before plus these 12. Only at that length
        // does Confirm send 16413.
        MissionScreenTest.type(activity, ShopPanel.instance.idField, "678901234567");
        Game.tap(activity.getStage(), "Confirm");
        Game.waitFor(() -> server.getReceived().contains((short) 16413));
    }
}
