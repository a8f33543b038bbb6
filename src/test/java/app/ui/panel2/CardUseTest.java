/*
 * Plays one card three times against a scripted server, then checks the prompts shown, the count
 * of 12289 messages sent and the state of the card widgets. The first play is asked and confirmed.
 * The second is refused. The third taps a locked cell. A final step opens the battle screen on an
 * area and reads which cell is highlighted. cells and collect find the card cells by walking the
 * live widget tree from the battle screen.
 */
package app.ui.panel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ui.panel.InGame;

import com.wx.uc.WxUCActivity;

import engine.widget.Panel;
import engine.widget.image.ImageView;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The card grid's rules: a team under four is asked first, a team without members is refused, a locked card
 * does nothing, and opening on an area marks its card.
 */
@RunWith(RobolectricTestRunner.class)
public class CardUseTest {

    @Test
    public void aCardIsPlayedAfterAskingARefusedOrIgnoredByTheTeamAndTheCard() throws Exception {
        // The lines keyed 12291#2 and 12291#3 carry different player data (third value 0, then 2
        // again) for later requests. Each openCards below is expected to meet the next of these in
        // turn, so the order of the three openings matters.
        StandInServer server = InGame.server(InGame.player(100, 2, 2), InGame.features(1, 19, 65), InGame.CARDS,
                InGame.on("12291#2", InGame.player(100, 2, 0)), InGame.on("12291#2", InGame.CARDS),
                InGame.on("12291#3", InGame.player(100, 2, 2)), InGame.on("12291#3", InGame.CARDS));
        WxUCActivity activity = InGame.enter();

        InGame.openCards(activity);
        InGame.tapCard(activity, "Forest");
        assertTrue(Game.texts().contains("Card use confirm"));
        // Confirming the prompt is what sends 12289. waitSent blocks until the first one arrives,
        // and the battle screen is expected to be closed after it.
        Game.tap(activity.getStage(), "OK");
        InGame.waitSent(server, 12289, 1);
        assertFalse(BattleScreen.INSTANCE.isOpen());

        InGame.openCards(activity);
        InGame.tapCard(activity, "Forest");
        // The on-screen texts are the failure message, so a failing run shows what was displayed
        // instead.
        assertTrue(Game.texts().toString(), Game.texts().contains("Card use denied"));
        assertFalse(BattleScreen.INSTANCE.isOpen());
        Game.tap(activity.getStage(), "OK");

        InGame.openCards(activity);
        // Counting 12289 across everything received shows that the refused tap sent nothing beyond
        // the first play.
        assertEquals("the refused card was not played", 1, Collections.frequency(server.getReceived(), (short) 12289));
        // cells() returns cells in child order, so index 2 is the third card cell found. Tapping
        // its icon must leave the battle screen open.
        InGame.tap(activity, cells().get(2).iconBox);
        assertTrue("a locked card does nothing", BattleScreen.INSTANCE.isOpen());

        BattleScreen.INSTANCE.close();
        // The wait on the Forest label holds the highlight checks until the grid has been drawn
        // again for area 2.
        BattleScreen.instance.showArea(2);
        Game.waitFor(() -> Game.find("Forest") != null);
        assertNull(cells().get(0).highlightFrame.getImage());
        assertNotNull("the area's card is marked", cells().get(1).highlightFrame.getImage());
    }

    /**
     * Builds a new list on every call, so the references match the battle screen as it is at that
     * moment.
     */
    private static List<CardItem> cells() {
        List<CardItem> cells = new ArrayList<>();
        collect(BattleScreen.INSTANCE, cells);
        return cells;
    }

    /**
     * Depth-first walk. A CardItem is collected and not descended into, a Panel has its children
     * visited in order, and any other widget ends that branch.
     */
    private static void collect(ImageView widget, List<CardItem> cells) {
        if (widget instanceof CardItem) {
            cells.add((CardItem) widget);
        } else if (widget instanceof Panel) {
            for (ImageView child : ((Panel) widget).getChildren()) {
                collect(child, cells);
            }
        }
    }
}
