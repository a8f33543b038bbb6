/*
 * Opens the upgrades screen from a scripted list and checks that only the affordable building can
 * be upgraded. It then checks that Upgrade sends 8227, and that the level and gold shown
 * afterwards come from the reply. If the client had worked out the gold itself, 500 less 400 would
 * give 100. The server says 300, and 300 is what shows.
 */
package app.ui.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import app.ui.shop.InGame;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The upgrades list, its upgrade button and the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeScreenTest {

    @Test
    public void upgradingSendsTheUpgradeAndShowsWhatTheServerAnswers() throws Exception {
        // The first 8227 reply lists Barracks with its next level at 400. The second answers with
        // a session holding 300 gold.
        StandInServer server = InGame.server(
                "8227 -> 8228 byte:1 str:Barracks byte:2 int:8 int:400 int:1",
                "8227 -> " + InGame.session(300));
        WxUCActivity activity = InGame.enter();

        Game.tap(activity.getStage(), "Upgrade");
        Game.waitFor(() -> UpgradeScreen.INSTANCE.isOpen());
        assertTrue(Game.texts().contains("Upgrade500)"));
        assertTrue(Game.texts().contains("Barracks (1Level unit)"));
        assertTrue(Game.texts().contains("Forge (3Level unit)"));
        UpgradeItemRow barracks = (UpgradeItemRow) UpgradeScreen.INSTANCE.list.getChildren().get(0);
        UpgradeItemRow forge = (UpgradeItemRow) UpgradeScreen.INSTANCE.list.getChildren().get(1);
        assertTrue(barracks.upgradeButton.isEnabled());
        // At the start, with 500 gold, Barracks can be upgraded and Forge cannot.
        assertFalse(forge.upgradeButton.isEnabled());

        InGame.tap(activity, UpgradeScreen.INSTANCE, "Upgrade", 0);
        Game.waitFor(() -> Game.texts().contains("Barracks (2Level unit)"));

        assertTrue(server.getReceived().contains((short) 8227));
        // the gold is the server's: 300 left, too little for the next level at 400
        assertTrue(Game.texts().contains("Upgrade300)"));
        // 300 gold is under the next level's 400, so the Barracks button turns off.
        assertFalse(barracks.upgradeButton.isEnabled());
        assertEquals(300, app.data.game.GameData.instance.getPlayer().getGold());
    }
}
