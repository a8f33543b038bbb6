/*
 * Plays a card against a server that answers the first 12289 with a status 0 result holding one
 * drop, and every later 12289 with a status 1 result without drops. It then walks through both
 * result dialogs. It checks the team, the drop's tooltip and the HUD. OK on the first result must
 * send a second play, and OK on the second must only close the dialog.
 */
package app.ui.panel2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.panel.InGame;

import app.ui.tooltip.TooltipManager;

import com.game.ui.GameHud;
import com.wx.uc.WxUCActivity;

import engine.widget.Panel;
import gameserver.StandInServer;
import model.item.Item;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

import java.util.Collections;
import java.util.List;

/**
 * A played card's result comes as a dialog with the team, the drops (a tap tells one) and the
 * attributes won; its OK plays the card again while the result says so (status 0), and the HUD is
 * back meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    @Test
    public void theResultShowsTheTeamAndGainsAndItsOkPlaysAgainWhileTheStatusAsks() throws Exception {
        // The #1 line answers only the first play. Later plays get the plain 12289 line, whose
        // first byte is 1.
        StandInServer server = InGame.server(InGame.player(100, 2, 4), InGame.features(1, 19, 65), InGame.CARDS,
                "12289#1 -> 12290 byte:0 short:1 short:1 int:1 int:12 int:0 short:1 "
                        + DrawWindowTest.item(41, "Fang", 2, 1, 0),
                "12289 -> 12290 byte:1 short:1 short:1 int:2 int:5 int:0 short:0");
        WxUCActivity activity = InGame.enter();
        InGame.openCards(activity);
        InGame.tapCard(activity, "Forest");
        Game.waitFor(() -> ResultScreen.INSTANCE.isOpen());

        List<String> texts = Game.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Result", "Member1", "Member4", "Result drops",
                "Result stat: Category name 1", "12", "OK")));
        assertTrue("the HUD is back with the result", GameHud.INSTANCE.isVisible());
        // Reaches the drop icon as the second child of the panel that holds the Result drops
        // label, so this tap depends on that layout order.
        InGame.tap(activity, ((Panel) Game.find("Result drops").getParent()).getChildren().get(1));
        assertTrue("a drop's tip tells the item", TooltipManager.getInstance().isOpen()
                && Game.texts().contains("@{#" + Item.COLOR_CODES[0] + "}Fang\n@{#FFFFFFFF}"));
        // Back closes the tip so that the following tap on OK reaches the result dialog.
        InGame.back(activity);

        Game.tap(activity.getStage(), "OK");
        // OK on the status 0 result is what sends the second play.
        InGame.waitSent(server, 12289, 2);
        // Category name 2 appears only in the second reply, so it tells the two results apart.
        Game.waitFor(() -> Game.texts().contains("Result stat: Category name 2"));
        Game.tap(activity.getStage(), "OK");
        assertFalse(ResultScreen.INSTANCE.isOpen());
        InGame.openCards(activity);
        // The count is still 2 after OK on the status 1 result, so no third play went out.
        assertTrue("status 1 does not play again", Collections.frequency(server.getReceived(), (short) 12289) == 2);
        assertTrue(GameHud.INSTANCE.isVisible());
    }
}
