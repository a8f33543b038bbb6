/*
 * A single shared window sized to 80 by 90 percent, built once when the class loads.
 */
package game.ui.chapter;

import com.game.duel.CallbackActor;

/** The chapter window; what it builds is dropped by clearCache and built again on its next show. */
public class ChapterScreen extends CallbackActor {

    public static final ChapterScreen INSTANCE = new ChapterScreen();

    private ChapterScreen() {
        setSizePercent(80, 90);
    }
}
