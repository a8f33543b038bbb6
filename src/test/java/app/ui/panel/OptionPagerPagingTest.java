/*
 * Builds OptionPager from feature lists delivered straight to Connection, bypassing the script,
 * and pages it with the << and >> labels. With ids 98, 2 and 29 the pages run 29, 2, 98, so the
 * order is the pager's own, not the list's. Tapping the last option sends 8230 and closes the
 * pager. One id hides the paging and the page count, and an empty list leaves the pager shut.
 */
package app.ui.panel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import engine.core.net.Packet;
import engine.event.io.Connection;
import gameserver.StandInServer;
import model.io.Payload;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

import java.util.List;

/**
 * The feature guide: built from the player's features (8200), it pages through one option for
 * each, in the fixed order; one option has no paging, and none leaves the pager shut.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionPagerPagingTest {

    @Test
    public void theGuidePagesThroughTheFeaturesInOrderWithoutWrapping() throws Exception {
        // No extra replies: the 8200 states come from features(), and the server is kept only to
        // count 8230 requests.
        StandInServer server = InGame.server();
        WxUCActivity activity = InGame.enter();

        features(98, 2, 29);
        // Called by hand after each delivery, so the pager is built from the state just delivered.
        OptionPager.instance.buildOptions();
        assertTrue(OptionPager.instance.isOpen());
        // The 29 option's description carries a different tag prefix from the 98 option's, as the
        // last-page check shows.
        assertTrue(Game.texts().toString(), Game.texts().containsAll(
                List.of("Option pager (1/3)", "@{#FFFFFFFF}Option desc 29", "Option label 29")));
        Game.tap(activity.getStage(), "<<");
        assertTrue("no wrapping at the first", Game.texts().contains("Option pager (1/3)"));
        Game.tap(activity.getStage(), ">>");
        assertTrue(Game.texts().containsAll(List.of("Option pager (2/3)", "Option label 2")));
        Game.tap(activity.getStage(), ">>");
        // From page 2, two taps would pass page 3 if paging ran past the end or wrapped; the title
        // must stay at 3/3.
        Game.tap(activity.getStage(), ">>");
        assertTrue("no wrapping at the last", Game.texts().containsAll(
                List.of("Option pager (3/3)", "@{#FFFFFF00}Option desc 98", "Option label 98")));

        Game.tap(activity.getStage(), "Option label 98");
        InGame.waitSent(server, 8230, 1);
        assertFalse(OptionPager.instance.isOpen());

        features(5);
        OptionPager.instance.buildOptions();
        // With a single option the title drops its page count.
        assertTrue(Game.texts().containsAll(List.of("Option pager", "Option label 5")));
        assertFalse("one option has no paging", Game.texts().contains(">>"));
        // Closed here so that the empty build below starts from a shut pager, not one still open.
        OptionPager.instance.close();

        features();
        OptionPager.instance.buildOptions();
        assertFalse(OptionPager.instance.isOpen());
    }

    /** The event state with these feature ids arrives (8200), as the server sends it. */
    private static void features(int... ids) {
        // Fields go in the same order as the scripted 8200 lines: the short array of ids, then a
        // byte, here 1, then two ints, here 0.
        Payload body = new Payload();
        short[] features = new short[ids.length];
        for (int i = 0; i < ids.length; i++) {
            features[i] = (short) ids[i];
        }
        body.put(features);
        body.put((byte) 1);
        body.put(0);
        body.put(0);
        // Delivered as if it had come from the server, so the app's handlers run on it as on a
        // real reply.
        Connection.deliver(new Packet((short) 8200, body.toByteArray()));
    }
}
