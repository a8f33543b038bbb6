/*
 * Builds the 8245 quest reply and the entry path that the other hud tests share. enter answers the
 * login, city and quest replies, starts and enters the game, and waits until the first list holds
 * two rows. activity is static so that tap and the other tests can reach its stage after enter.
 * The test checks the first list's order and that a row on the second tab sends 8246.
 */
package app.ui.hud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import engine.widget.Panel;
import engine.widget.image.ImageView;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The tracker lists the quests the server sends (8245), sorted by category; a row of the second tab accepts its quest (8246). */
@RunWith(RobolectricTestRunner.class)
public class QuestTrackerTest {

    /** A quest (model.item.ItemData): id, name, state, type, kind, category, level text, giver. */
    static String quest(int id, String name, int state, int category) {
        // The fields follow the order in the javadoc. State 1 puts 3 into one short field and any
        // other state puts 0, so Herb run carries 3 there and the other two quests carry 0.
        return "int:0 int:" + id + " str:\"" + name + "\" str:\"\" byte:" + state + " byte:2 byte:0 byte:" + category
                + " int:0 str:\"Level 5\" int:601 int:601 int:100 int:0 int:50 short:0 short:0 str:Wolf short:2 short:"
                + (state == 1 ? 3 : 0) + " short:5"
                + " str:\"\" str:\"\" str:\"\"";
    }

    static WxUCActivity activity;

    static StandInServer enter() throws Exception {
        // Each list is prefixed by its count as a short: two quests for the first list and one for
        // the second. Herb run is sent first, but Wolf hunt, category 0, sorts ahead of it.
        StandInServer server = Game.server("4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195", Game.CITY,
                "8194 -> 8245 short:2 " + quest(2, "Herb run", 1, 1) + " " + quest(1, "Wolf hunt", 0, 0)
                        + " short:1 " + quest(3, "Lost ring", 0, 0) + " bool:false bool:false bool:false");
        activity = Game.start();
        Game.enter(activity);
        // Waiting on the first list's size means callers see both rows built.
        Game.waitFor(() -> TabPanel.instance.firstList.getChildren().size() == 2);
        return server;
    }

    static void tap(ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }

    static ImageView row(Panel list, int n) {
        // Goes two panels down into the row to its first image, which is the part that takes the
        // tap.
        return ((Panel) ((Panel) list.getChild(n)).getChild(0)).getChild(0);
    }

    @Test
    public void theSecondTabListsItsQuestAndARowAcceptsIt() throws Exception {
        StandInServer server = enter();
        // Wolf hunt is sent second but shows first, because category 0 sorts before Herb run's
        // category 1.
        assertTrue(((ItemRow) ((Panel) TabPanel.instance.firstList.getChild(0)).getChild(0)).entry.getName().equals("Wolf hunt"));
        tap(TabPanel.instance.tabs[1]);
        assertTrue(TabPanel.instance.secondList.isVisible());
        assertFalse(TabPanel.instance.firstList.isVisible());
        tap(row(TabPanel.instance.secondList, 0));
        Game.waitFor(() -> server.getReceived().contains((short) 8246));
    }
}
