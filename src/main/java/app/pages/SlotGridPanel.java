/*
 * A full-screen singleton screen that draws a nine-cell grid of plots over a scene backdrop and
 * turns taps on cells into requests. `onShow` loads the backdrop and bitmaps, fills the gold and
 * time labels and requests the grid. `PanelLoadListener` (packet 14593) then stores the grid, and
 * `PanelUpdateListener` (packet 14595) patches it. Drawing and touch handling run only when a grid
 * is present and `active` is true. `onHide` releases the bitmaps, resets the shared `DuelPanel`
 * and backdrop state, and drops the grid, so the next show starts from a fresh request.
 */
package app.pages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.data.session.Session;
import app.res.ResourceLookup;
import app.ui.drawable.StateDrawable;
import app.ui.paint.ColorTextRenderer;
import app.ui.scene.SceneBackdrop;
import game.ui.vip.VipPanel;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.DuelPanel;
import com.game.duel.Navigator;
import com.game.duel.Popup;
import com.game.duel.SceneHost;

import logic.event.client.SelectEvent;
import engine.event.action.Action;
import ui.event.core.input.TouchEvent;
import engine.graphics.HAlign;
import engine.graphics.bitmap.BitmapDrawable;
import engine.core.net.Packet;
import engine.widget.MessageBox;
import engine.widget.Screen;
import engine.widget.TimeFormat;
import engine.widget.image.ImageView;
import model.player.Player;
import model.plot.PlotCell;
import model.plot.PlotGrid;
import model.scene.CardRequest;

public final class SlotGridPanel extends Screen {

    /**
     * Null until the grid response arrives and again after `onHide`; both `onDraw` and `onTouch`
     * check it before use.
     */
    PlotGrid gridState;
    private Bitmap occupiedBitmap;
    private Bitmap freeBitmap;
    /**
     * Holds grid steps at first and, once the constructor has run, screen pixel centres for cells
     * 0–8 in the same order as the grid's cell array.
     */
    private int[][] cellOffsets;
    /**
     * True only between `onShow` and `onHide`, while the bitmaps used by `onDraw` are loaded.
     */
    private boolean active;
    /**
     * Fifteen images loaded from ids 201–215; a cell's image id minus 201 selects the entry.
     */
    Bitmap[] levelBitmaps;
    ImageView goldLabel;
    ImageView timeLabel;
    private final Action loadListener;
    private final Action updateListener;
    private Action actionListener;
    public static final SlotGridPanel instance = new SlotGridPanel();

    private SlotGridPanel() {
        gridState = null;
        occupiedBitmap = null;
        freeBitmap = null;
        levelBitmaps = null;
        cellOffsets = new int[][]{{0, -2}, {-1, -1}, {1, -1}, {-2, 0}, {0, 0}, {2, 0}, {-1, 1}, {1, 1}, {0, 2}};
        active = false;
        goldLabel = null;
        timeLabel = null;
        loadListener = new PanelLoadListener(this);
        updateListener = new PanelUpdateListener(this);
        actionListener = new PanelActionListener(this);
        setFullScreen();
        ImageView closeButton = new ImageView(new StateDrawable(ImageIds.CLOSE_BUTTON, ImageIds.CLOSE_BUTTON_PRESSED), null);
        closeButton.setSize(72, 72);
        closeButton.setOnClick(closeAction);
        closeButton.setHorizontalAlign(HAlign.Right);
        addLayer(closeButton);
        ImageView goldIcon = new ImageView(new BitmapDrawable(ResourceLookup.loadImage(502), (byte) 0), null);
        goldIcon.setSize(107, 21);
        goldIcon.setOffset(44, 0);
        addLayer(goldIcon);
        goldLabel = new ImageView();
        goldLabel.setSize(60, 25);
        goldLabel.setMargins(70, 0, 0, 0);
        goldLabel.setRenderer(new ColorTextRenderer(-256));
        // `goldLabel` listens for select code 4096; `PanelActionListener` maps that code to the
        // time label.
        goldLabel.addSignalListener(SelectEvent.create((short) 4096), actionListener);
        addLayer(goldLabel);
        timeLabel = new ImageView();
        timeLabel.setSize(60, 25);
        timeLabel.setMargins(150, 0, 0, 0);
        timeLabel.setRenderer(new ColorTextRenderer(-256));
        // `timeLabel` listens for code 4097; `PanelActionListener` maps that code to the gold
        // label.
        timeLabel.addSignalListener(SelectEvent.create((short) 4097), actionListener);
        addLayer(timeLabel);
        int centerX = GameApp.getInstance().getScreenWidth() >> 1;
        int centerY = GameApp.getInstance().getScreenHeight() >> 1;
        // Turn the grid offsets into screen positions around the screen centre.
        for (int i = 0; i < 9; i++) {
            cellOffsets[i][0] = cellOffsets[i][0] * 70 + centerX;
            cellOffsets[i][1] = cellOffsets[i][1] * 35 + centerY + 90;
        }
        // Both handlers must be registered for the grid to load and then stay current.
        addPacketListener((short) 14593, loadListener);
        addPacketListener((short) 14595, updateListener);
    }

    @Override
    protected final void onDraw(Canvas c) {
        SceneBackdrop.INSTANCE.draw(c);
        // Without the grid or while inactive, only the backdrop is drawn.
        if (gridState != null && active) {
            PlotCell[] pl = gridState.getCells();
            // First pass draws the base tiles so the second pass's level images and text land on
            // top. State 0 uses the free tile and every other state the occupied tile, each placed
            // 64 left and 35 up from the cell centre.
            for (int i = 0; i < 9; i++) {
                switch (pl[i].getState()) {
                    case 0:
                        c.drawBitmap(freeBitmap, cellOffsets[i][0] - 64, cellOffsets[i][1] - 35, null);
                        break;
                    default:
                        c.drawBitmap(occupiedBitmap, cellOffsets[i][0] - 64, cellOffsets[i][1] - 35, null);
                        break;
                }
            }
            Long now = System.currentTimeMillis();
            for (int i = 0; i < 9; i++) {
                PlotCell pr = pl[i];
                switch (pr.getState()) {
                    case 2:
                        // Image ids below 201 give a negative index and draw nothing. Id 203 gives
                        // index 2, the bitmap loaded from image 203, bottom-aligned 35 below the
                        // centre and horizontally centred.
                        int li = pl[i].getImageId() - 201;
                        if (li >= 0) {
                            Bitmap bmp = levelBitmaps[li];
                            c.drawBitmap(bmp, (cellOffsets[i][0] - (bmp.getWidth() >> 1)), (cellOffsets[i][1] + 35 - bmp.getHeight()), null);
                        }
                        break;
                    case 4:
                        // Remaining cooldown is the stored end time minus now in milliseconds,
                        // formatted by `TimeFormat`.
                        String cd = "CD:" + TimeFormat.format(pr.getCooldownEnd() - now);
                        Paint pt = new Paint(Paint.ANTI_ALIAS_FLAG);
                        pt.setTextSize(12);
                        pt.setColor(-16711936);
                        // Half the measured text width centres the cooldown text on the cell; it
                        // sits 5 pixels above the centre.
                        float ml = (pt.measureText(cd) / 2);
                        c.drawText(cd, cellOffsets[i][0] - ml, cellOffsets[i][1] - 5, pt);
                        break;
                }
            }
        }
    }

    @Override
    public final void onTouch(TouchEvent event) {
        // The event is marked consumed whether or not a child layer handled it.
        super.onTouch(event);
        if (!event.isConsumed()) {
            event.consume();
        }
        // Taps are ignored while the page dialog is open, so a tap on the dialog never also
        // selects a cell underneath.
        if (gridState != null && active && !PageDialog.INSTANCE.isShowing()) {
            int dx = 0;
            int dy = 0;
            for (int i = 0; i < 9; i++) {
                dx = Math.abs(cellOffsets[i][0] - event.x);
                dy = Math.abs(cellOffsets[i][1] - event.y);
                // The hit box is 32 pixels each side horizontally and 35/2+5 = 22 vertically in
                // integer math. A tap at (350, 300) on the cell centred at (330, 295) gives dx 20
                // and dy 5, which is a hit.
                if (dx <= 32 && dy <= (35 / 2 + 5)) {
                    PlotCell pr = gridState.getCells()[i];
                    switch (pr.getState()) {
                        case 0:
                            // Requests use the cell's own index field rather than the loop
                            // position.
                            final byte r = pr.getIndex();
                            // Purchase is refused below 500 gold before any confirmation is shown;
                            // confirming hands the index to `PurchaseConfirmAction`.
                            if (Session.INSTANCE.getPlayer().getGold() < 500) {
                                MessageBox.showMessage(GameApp.getInstance().getString(ResourceIds.SLOT_GOLD_TOO_LOW));
                            } else {
                                MessageBox.showConfirm(GameApp.getInstance().getString(ResourceIds.SLOT_PURCHASE_CONFIRM),
                                        new PurchaseConfirmAction(this, r), null);
                            }
                            break;
                        case 1:
                            byte r2 = pr.getIndex();
                            // The dialog is filled and shown before the request goes out, so the
                            // update arriving on 14595 can refresh it through
                            // `PanelUpdateListener`.
                            PageDialog.INSTANCE.setData(gridState, r2);
                            PageDialog.INSTANCE.show();
                            Packet rp = Packet.create((short) 14610);
                            // The request body is a `PlotCell` carrying only the index, prepared
                            // for sending before it is written into the packet.
                            PlotCell rd = new PlotCell();
                            rd.setIndex(r2);
                            rd.prepareForSend();
                            rp.write(rd);
                            GameApp.getInstance().getConnection().send(rp);
                            Navigator.go((short) 14610, (short) 14595);
                            break;
                        case 2:
                            // Cell states 2 and 4 send requests 14600 and 14616 with the same
                            // index-only body, without navigation; state 3 and any other state do
                            // nothing.
                            r2 = pr.getIndex();
                            Packet ap = Packet.create((short) 14600);
                            PlotCell ad = new PlotCell();
                            ad.setIndex(r2);
                            ad.prepareForSend();
                            ap.write(ad);
                            GameApp.getInstance().getConnection().send(ap);
                            break;
                        case 4:
                            r2 = pr.getIndex();
                            Packet ev = Packet.create((short) 14616);
                            PlotCell ed = new PlotCell();
                            ed.setIndex(r2);
                            ed.prepareForSend();
                            ev.write(ed);
                            GameApp.getInstance().getConnection().send(ev);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final void onShow() {
        // Any open `Popup` is closed before this screen shows.
        if (Popup.INSTANCE.isShowing()) {
            Popup.INSTANCE.close();
        }
        super.onShow();
        CardRequest req = new CardRequest();
        req.setType((byte) 1);
        req.setId((short) 1247);
        // Switches the shared backdrop to mode 2 and loads scene 1247, type 1, as the drawn
        // background.
        SceneBackdrop.mode = 2;
        SceneBackdrop.INSTANCE.load(req);
        // These statics mark this screen as the active scene; `onHide` puts them back to 0, 0 and
        // null.
        DuelPanel.phase = 1;
        DuelPanel.savedMode = 2;
        DuelPanel.activeScene = this;
        com.game.duel.GameView host = SceneHost.INSTANCE;
        host.enter();
        // The shared scene host is entered but hidden while this screen draws its own grid.
        host.setVisible(false);
        // Bitmaps are loaded only when missing; `onHide` nulls them, so each show reloads them.
        if (levelBitmaps == null) {
            levelBitmaps = new Bitmap[15];
            for (int i = 0; i < 15; i++) {
                levelBitmaps[i] = ResourceLookup.loadImage(i + 201);
            }
        }
        if (occupiedBitmap == null) {
            occupiedBitmap = ResourceLookup.loadTile(0);
        }
        if (freeBitmap == null) {
            freeBitmap = ResourceLookup.loadTile(16);
        }
        // Set after loading so `onDraw` never sees `active` true with null bitmaps.
        active = true;
        Player acc = Session.INSTANCE.getPlayer();
        ((ColorTextRenderer) goldLabel.getRenderer()).setText(VipPanel.formatCount(acc.getGold()));
        acc = Session.INSTANCE.getPlayer();
        ((ColorTextRenderer) timeLabel.getRenderer()).setText(VipPanel.formatCount(acc.getTimePoints()));
        // Asks for the full grid; the answer on 14593 is stored by `PanelLoadListener`.
        Packet req2 = Packet.create((short) 14592);
        GameApp.getInstance().getConnection().send(req2);
    }

    @Override
    public final void onHide() {
        SceneBackdrop.mode = 0;
        SceneBackdrop.INSTANCE.clear(true);
        // Releases image ids 201–215 to match the loads in `onShow`.
        if (levelBitmaps != null) {
            for (int i = 0; i < 15; i++) {
                ResourceLookup.release(i + 201);
                levelBitmaps[i] = null;
            }
            levelBitmaps = null;
        }
        occupiedBitmap = null;
        freeBitmap = null;
        active = false;
        DuelPanel.phase = 0;
        DuelPanel.savedMode = 0;
        DuelPanel.activeScene = null;
        super.onHide();
        com.game.duel.GameView host = SceneHost.INSTANCE;
        host.leave();
        host.setVisible(true);
        // Dropping the grid stops a stale grid being drawn or tapped before the next load response
        // arrives.
        gridState = null;
    }
}
