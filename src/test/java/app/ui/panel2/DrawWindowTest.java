/*
 * Opens the draw window from the card grid against a server that answers 12293 with an echo and
 * then a 12294 list of records. It checks the window's labels before a confirmed draw and the
 * summaries built from the reply after it. The reply is written as typed fields, with item()
 * supplying the long fixed tail each item needs. The numbers put into the reply can therefore be
 * traced into the expected summary text.
 */
package app.ui.panel2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.panel.InGame;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

import java.util.List;

/**
 * A card's draw window, entered from the card grid, sends the draw after asking, and
 * shows the reward summary of each record that comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawWindowTest {

    @Test
    public void theDrawWindowSendsTheDrawAndShowsTheRewardSummaries() throws Exception {
        // Numbers placed here reappear in the expected summaries. 100 and 150 are each member's
        // gain, and their sum 100 + 150 = 250 is the total. 10 is the bonus rate. 3 and 5 are the
        // attribute and the extra bonus.
        StandInServer server = InGame.server(InGame.player(100, 2, 2), InGame.features(1, 19, 65), InGame.CARDS,
                "12293 -> 12293",
                "12293 -> 12294 short:1 byte:1 short:2 int:100 byte:0 short:0 int:150 byte:10 short:2 "
                        + item(42, "Pelt", 1, 2, 1) + " " + item(43, "Horn", 2, 1, 0)
                        + " short:1 int:1 int:3 int:0 int:5 int:0 short:0");
        WxUCActivity activity = InGame.enter();
        InGame.openCards(activity);

        Game.tap(activity.getStage(), "Card enter");
        List<String> texts = Game.texts();
        // Before drawing, the window shows its hint, the count 6 with its price of 30 gold (6
        // draws at 5 gold), and the card's rewards.
        assertTrue(texts.toString(), texts.containsAll(List.of("Draw(Forest)", "Draw hint", "6", "30 gold", "Wolf*3", "Bear*1")));

        Game.tap(activity.getStage(), "Draw start");
        // player(100, 2, 2) has 2 where DrawRulesTest's VIP player has 5, so here a confirm is
        // shown before anything is sent.
        assertTrue("below VIP 4 the draw is asked first", Game.texts().contains("Draw confirm"));
        Game.tap(activity.getStage(), "Confirm");
        InGame.waitSent(server, 12293, 1);
        // Total is the label the records end with, so waiting on it means the reply has been laid
        // out.
        Game.waitFor(() -> Game.find("Total") != null);

        texts = Game.texts();
        assertFalse("the hint gives way to the records", texts.contains("Draw hint"));
        // Each coloured run is written as @{#colour}text. Pelt takes its colour from
        // QUALITY_COLORS[1] and Horn from QUALITY_COLORS[2], matching the qualities given to
        // item(). Only Pelt, which is bound, carries the bound tag.
        assertTrue(texts.toString(), texts.containsAll(List.of("No. 1 summary title", "No. 1 round", "No. 2 round",
                "@{#FFFFFFFF}Member1@{#FF00FF00}Gain100@{#FFFFFFFF},@{#FFFFFFFF}Member2@{#FF00FF00}Gain100@{#FFFFFFFF},"
                        + "\n@{#FFFFFFFF}Items",
                "@{#FFFFFFFF}Member1@{#FF00FF00}Gain150@{#FFFFFFFF},@{#FFFFFFFF}Member2@{#FF00FF00}Gain150@{#FFFFFFFF},"
                        + "\n@{#FFFFFF00}Bonus rate10%"
                        + "\n@{#FFFFFFFF}Items@{#" + model.item.Item.QUALITY_COLORS[1] + "}Pelt*2@{#FF0000FF}Bound tag"
                        + " @{#" + model.item.Item.QUALITY_COLORS[2] + "}Horn",
                "@{#FFFFFFFF}Member1@{#FF00FF00}Gain250@{#FFFFFFFF},@{#FFFFFFFF}Member2@{#FF00FF00}Gain250@{#FFFFFFFF},"
                        + "\n@{#FFFFFFFF}Attributes@{#ff00ccff}Category name 1+3 "
                        + "\n@{#FFFFFF00}Extra bonusGain5% "
                        + "\n@{#FFFFFFFF}Items")));
    }

    /** An item of a record: id, name, quality, count, bound. */
    static String item(int id, String name, int quality, int count, int bound) {
        // Fields appear in the order the reply is read: quality and count go in as bytes, bound as
        // an int. The tail after them is fixed and must keep its length, or every later field in
        // the reply shifts.
        return "int:" + id + " str:" + name + " int:1 byte:" + quality + " int:0 byte:" + count + " int:" + bound
                + " str:\"\" int:0 int:0 int:0 int:0 int:0 short:0 short:0 short:0 short:0 bool:false"
                + " str:\"\" str:\"\" str:\"\" bool:false";
    }
}
