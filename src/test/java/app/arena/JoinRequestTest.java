/*
 * Creates the garrison as leader with two join requests, Ember and Flint, and opens the details
 * tab. It accepts the first request and rejects the second, then checks that each leaves the list
 * and that the accepted one joins the members.
 */
package app.arena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The garrison's details list the join requests; accept (12553) or reject (12552) each. */
@RunWith(RobolectricTestRunner.class)
public class JoinRequestTest {

    @Test
    public void eachRequestIsAcceptedOrRejectedAndLeavesTheList() throws Exception {
        // The reply to the accept, 12553, is an update that carries Ember again in role 2, after
        // which 5/10 shows.
        InGame.openGarrison(1, "short:2 " + InGame.member(701, "Ember", 6, 3, true, 0)
                        + InGame.member(702, "Flint", 2, 3, false, 0),
                "12553 -> 12581 int:36 byte:5 short:1 byte:1 bool:true " + InGame.member(701, "Ember", 6, 3, true, 2));
        InGame.tap(GarrisonPanel.instance.itemList.getTabHeader(3));
        assertTrue(Game.texts().containsAll(java.util.List.of("Founded in spring", "Menu request", "Ember", "Flint")));

        // Ember is listed first, so the first OK accepts Ember.
        InGame.tapFirst("OK");
        InGame.sent(12553);
        InGame.await("5/10");
        assertFalse(Game.texts().contains("Ember"));

        // Only Flint's row is left, so its Cancel rejects Flint with 12552.
        InGame.tap("Cancel");
        InGame.sent(12552);
        // With no requests left the "Menu request" heading goes too; on failure the message prints
        // the texts.
        assertFalse(Game.texts().toString(), Game.texts().contains("Flint") || Game.texts().contains("Menu request"));
        InGame.tap(GarrisonPanel.instance.itemList.getTabHeader(0));
        // Tab 0 lists the members, where Ember now appears.
        assertTrue(Game.texts().contains("Ember"));
    }
}
