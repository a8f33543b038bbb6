package app.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.wx.uc.WxUCActivity;

import app.ui.popup.PiecePopup;
import app.ui.shop.InGame;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The lineup's rules: a locked cell stays put; the first piece may not go to the bench; a piece
 * tapped shows larger; back closes the setup though a toast shows, and sends it only when changed,
 * once.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

    @Test
    public void theFirstPieceStaysOnTheGridAndBackSendsOnlyAChangedSetup() throws Exception {
        StandInServer server = InGame.server();
        WxUCActivity activity = InGame.enter();
        Game.tap(activity.getStage(), "Setup");
        Game.waitFor(() -> BoardSetupScreen.INSTANCE.isOpen());
        PieceTray tray = (PieceTray) BoardSetupScreen.INSTANCE.rowList.getItem(0);

        // a locked cell is not dragged away either
        BoardSetupScreenTest.drag(activity, tray.topCells[4], tray.topCells[2]);
        assertTrue(Game.texts().contains("Piece locked"));
        assertEquals(-2, BoardSetupScreenTest.piece(tray.topCells[4]));
        assertEquals(-1, BoardSetupScreenTest.piece(tray.topCells[2]));

        BoardSetupScreenTest.drag(activity, tray.topCells[0], tray.bottomCells[1]);
        assertTrue(Game.texts().contains("Piece required"));
        assertEquals(0, BoardSetupScreenTest.piece(tray.topCells[0]));
        assertEquals(-1, BoardSetupScreenTest.piece(tray.bottomCells[1]));

        InGame.tap(activity, tray.topCells[1]);
        assertTrue(PiecePopup.getInstance().isOpen());
        InGame.tap(activity, PiecePopup.getInstance());
        assertFalse(PiecePopup.getInstance().isOpen());

        // the toast still shows; back closes the setup
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Game.idle();
        assertFalse(BoardSetupScreen.INSTANCE.isOpen());
        assertFalse(server.getReceived().contains((short) 8226));

        Game.tap(activity.getStage(), "Setup");
        BoardSetupScreenTest.drag(activity, tray.bottomCells[0], tray.topCells[2]);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Game.waitFor(() -> server.getReceived().contains((short) 8226));
        assertFalse(BoardSetupScreen.INSTANCE.isOpen());
        assertEquals(1, java.util.Collections.frequency(server.getReceived(), (short) 8226));
    }
}
