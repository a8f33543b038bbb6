/*
 * Scripts two replies to 12588: first an update (12590), which arrives before any record exists,
 * then the full record (12589). The test opens the treasure draw and expects a second 12588 to
 * follow the update. It then opens a chat from Birch's record row.
 */
package app.arena;

import static org.junit.Assert.assertTrue;

import app.chat.ChatRoom;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * An update (12590) that comes before the record (12589) asks for the whole record again; a
 * player in the record can be chatted with.
 */
@RunWith(RobolectricTestRunner.class)
public class TreasureRecordTest {

    @Test
    public void anUpdateWithoutARecordAsksForItAgain() throws Exception {
        InGame.enter("12585 -> 12586 short:1 short:77 bool:true byte:1 bool:false",
                "12588 -> 12590 int:1 byte:5",
                "12588 -> 12589 byte:9 int:10 int:100 short:1 str:Birch int:601 short:1 byte:2 short:1 int:800");
        InGame.tap("Mission list");
        InGame.await("Remaining: 1 times");
        InGame.tap("Go");
        // "9 units" comes from the record's leading byte:9, so this waits for the reply to the
        // second 12588.
        InGame.await("9 units");
        // the second record ends the wait
        Game.waitFor(() -> InGame.count(12588) == 2 && !Game.texts().contains("..."));
        // The record's 10 and 100 show as 10/100, and its player is listed with a leading space.
        assertTrue(Game.texts().containsAll(List.of("10/100", " Birch")));

        InGame.tapFirst(" Birch");
        InGame.tap("Menu chat");
        Game.waitFor(() -> ChatRoom.instance.isOpen());
    }
}
