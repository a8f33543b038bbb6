/*
 * Opens the upgrade window with 1000 money and three items, each hitting one refusal. Fang at
 * level 5 costs 1800, more than the money. Claw at level 12 equals the hero's level 12, so it
 * needs 13. Horn at level 149 has reached the top level.
 */
package c.i.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The upgrade's money check and level caps: too little money, a hero's level reached, the top level. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeRulesTest {

    @Test
    public void anItemIsNotOfferedForUpgradeWhenMoneyOrLevelsForbidIt() throws Exception {
        WxUCActivity activity = UpgradeTest.open(UpgradeTest.heroes(1000, UpgradeTest.item(41, "Fang", 5),
                UpgradeTest.item(42, "Claw", 12), UpgradeTest.item(43, "Horn", 149)));

        Game.tap(activity.getStage(), "Fang");
        assertTrue(Game.texts().containsAll(Arrays.asList("Cost  1800 coins", "Not enough money")));
        // only the main view's own Upgrade button: the panel's is hidden
        assertEquals(1, Collections.frequency(Game.texts(), "Upgrade"));

        Game.tap(activity.getStage(), "Claw");
        assertTrue(Game.texts().contains("Level required: 13 level required"));
        // For Claw the level cap is reported, and no money message appears.
        assertFalse(Game.texts().contains("Not enough money"));

        Game.tap(activity.getStage(), "Horn");
        assertTrue(Game.texts().contains("Max level reached"));
    }
}
