/*
 * Checks the board setup against the BOARD line that InGame's server sends: row labels, piece
 * numbers read back from each cell's drawable, a drag refused on a locked cell, a drag accepted on
 * an empty cell, and a row switch that saves and updates the stored settings. drag simulates a
 * finger gesture from one widget's centre to another's. piece reads what a cell holds. Both are
 * shared with BoardRulesTest.
 */
package app.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.wx.uc.WxUCActivity;

import app.ui.shop.InGame;
import engine.widget.Screen;
import engine.widget.image.ImageView;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The lineup shows the stored rows; pieces move by dragging, not onto a locked cell; a changed setup is sent. */
@RunWith(RobolectricTestRunner.class)
public class BoardSetupScreenTest {

    /** A finger drags from one widget's middle to another's, and lets go there. */
    static void drag(WxUCActivity activity, ImageView from, ImageView to) {
        // Lays out every screen first so that getBounds gives the positions the cells have now.
        Screen.layoutAll();
        int x1 = from.getBounds().centerX(), y1 = from.getBounds().centerY();
        int x2 = to.getBounds().centerX(), y2 = to.getBounds().centerY();
        // All three events share one down time, so the stage treats them as one gesture. The move
        // and the up follow 50 ms apart, both at the target's centre.
        long now = SystemClock.uptimeMillis();
        activity.getStage().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        activity.getStage().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
        activity.getStage().dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x2, y2, 0));
        Game.idle();
    }

    /**
     * Reads the piece number from the cell's PieceView drawable; the tests treat -1 as empty. A
     * cell whose drawable is not a PieceView makes the cast throw ClassCastException.
     */
    static byte piece(ImageView cell) {
        return ((PieceView) cell.getDrawable()).getPiece();
    }

    @Test
    public void piecesMoveByDraggingAndTheChangedSetupIsSent() throws Exception {
        StandInServer server = InGame.server();
        WxUCActivity activity = InGame.enter();

        Game.tap(activity.getStage(), "Setup");
        Game.waitFor(() -> BoardSetupScreen.INSTANCE.isOpen());
        // The first row's label is the name carried at the end of BOARD.
        assertEquals("Piece name1", ((engine.widget.Label) BoardSetupScreen.INSTANCE.rowList.getLabel(0)).getText());
        assertTrue(Game.texts().contains("Option prefix140"));
        PieceTray tray = (PieceTray) BoardSetupScreen.INSTANCE.rowList.getItem(0);
        assertEquals(0, piece(tray.topCells[0]));
        assertEquals(2, piece(tray.bottomCells[0]));

        // onto a locked cell: refused
        drag(activity, tray.bottomCells[0], tray.topCells[4]);
        assertTrue(Game.texts().contains("Piece locked"));
        // The refused drag leaves the bench cell still holding piece 2.
        assertEquals(2, piece(tray.bottomCells[0]));

        // onto an empty cell of the grid: the piece moves there
        drag(activity, tray.bottomCells[0], tray.topCells[2]);
        assertEquals(2, piece(tray.topCells[2]));
        assertEquals(-1, piece(tray.bottomCells[0]));
        // A move alone sends nothing; the setup goes out only when it is saved.
        assertFalse(server.getReceived().contains((short) 8226));

        // another row is another style: the save button shows, and saving sends the setup
        InGame.tap(activity, BoardSetupScreen.INSTANCE.rowList.getLabel(1));
        assertTrue(BoardSetupScreen.INSTANCE.helpButton.isVisible());
        InGame.tap(activity, BoardSetupScreen.INSTANCE.helpButton);
        Game.waitFor(() -> server.getReceived().contains((short) 8226));
        assertFalse(BoardSetupScreen.INSTANCE.helpButton.isVisible());
        // After the send, the stored settings hold style 1, and piece 2 at row 0, cell 2 of the
        // piece choice.
        assertEquals(1, app.data.store.DataStore.instance.getSettings().getStyle());
        assertEquals(2, app.data.store.DataStore.instance.getSettings().getPieceChoice()[0][2]);
    }
}
