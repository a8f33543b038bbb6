/*
 * Enters the game with one reply to 12585 that lists activities 77, 78 and 80, opens the mission
 * list and checks the shown state. It then reopens the list and checks that the activities were
 * asked for only once.
 */
package app.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The activity list asks for the activities once, then shows the open ones. */
@RunWith(RobolectricTestRunner.class)
public class MissionListTest {

    @Test
    public void theOpenActivitiesShowTheirState() throws Exception {
        InGame.enter("12585 -> 12586 short:3 short:77 short:78 short:80 bool:true byte:3 bool:true");
        InGame.tap("Mission list");
        InGame.await("Remaining: 3 times");
        assertTrue(Game.texts().containsAll(List.of("Treasure", "Go", "Claimed", "Activity open", "Desc 80 82")));
        // The descriptions named 79 and 81 do not appear.
        assertFalse(Game.texts().contains("Desc 79") || Game.texts().contains("Desc 81"));

        InGame.back();
        InGame.tap("Mission list");
        InGame.await("Remaining: 3 times");
        // The second opening reuses the first reply, so 12585 went out only once.
        assertEquals(1, InGame.count(12585));
    }
}
