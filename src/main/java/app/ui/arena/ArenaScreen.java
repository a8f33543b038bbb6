/*
 * Draws the arena map: eight ArenaSlot children at fixed positions on a 361x359 canvas, an info
 * label with the ticket count, and a sprite animation drawn at the view's top-left. The slot
 * bitmaps and the cleared flag are static and are read directly by ArenaSlot and
 * SlotClickListener, so every slot shares them. refresh creates the animation, which setCleared
 * and release use, so refresh must run first. setSlotLabels gives each slot a tip and a state of
 * 0, 1 or 2.
 */
package app.ui.arena;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.data.game.GameData;
import app.res.ResourceLookup;
import app.res.anim.SpriteAnimation;
import engine.event.types.EventTypes;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import gui.widget.image.CanvasView;
import gui.widget.layout.FreeLayouts;
import model.item.ItemCost;

/**
 * 关卡显示栏
 */
class ArenaScreen extends CanvasView
{
    /**
     * Loaded lazily by refresh and shared by all instances; ArenaSlot picks one of these according
     * to its rank.
     */
    static Bitmap bitmapGold, bitmapSilver, bitmapBronze;
    private SpriteAnimation rankBadge = null;
    private ArenaSlot[] slots = null;
    Label infoLabel;

    /**
     * Static so that ArenaSlot and SlotClickListener can read it; while it is true, slots draw
     * nothing and tooltips are suppressed.
     */
    static boolean cleared; //是否已经通关

    /**
     * Acts only when the value changes, so repeated calls with the same flag do not restart the
     * animation; state 1 is used when cleared and 0 otherwise.
     */
    public final void setCleared(boolean flag)
    {
        if(cleared != flag){
        	cleared = flag;
        	rankBadge.setState(flag ? 1 : 0, 0);
        }
    }

    ArenaScreen()
    {
        setLayout(FreeLayouts.ABSOLUTE);
        setSize(361, 359);

        // One entry per slot; this table sets the slot count, so labels passed to setSlotLabels
        // need at least eight entries.
        final int[][] positions = {{77, 29},{223, 26},{284, 102},{284, 203},{235, 276},{70, 277},{20, 203},{22, 102}};

        slots = new ArenaSlot[positions.length];
        for (int i=0; i<slots.length; ++i) {
            slots[i] = new ArenaSlot();
            slots[i].setPosition(positions[i][0], positions[i][1]);
            addChild(slots[i]);
        }

        infoLabel = new Label("", 0xFF0299A4, 18);
        infoLabel.setAlign(HAlign.Center, VAlign.Top);
        addChild(infoLabel);

        // On event 4102, InfoButtonListener rewrites infoLabel with the current ticket count.
        addListener(EventTypes.get((short) 4102), new InfoButtonListener(this));
    }

    /**
     * A null labels array clears every tip. Example with currentRank 3: slots 0 to 2 get 1, slot 3
     * gets 2, and slots 4 to 7 get 0.
     */
    public final void setSlotLabels(byte currentRank, String[] labels)
    {
        for (int i = 0; i < slots.length; ++i) {
            slots[i].label = (labels != null) ? labels[i] : null;
            // 1: passed, 2: current, 0: not reached yet
            slots[i].rank = (i < currentRank) ? (byte) 1 : ((i == currentRank) ? (byte) 2 : (byte) 0);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas)
    {
        // Skips the badge before refresh has created it and after release has cleared it.
        if (rankBadge != null) {
            Rect rect = getBounds();
            rankBadge.draw(canvas, rect.left, rect.top);

            // While cleared is set, the animation advances once per draw. When bit 0x20 of its
            // flags appears, cleared is reset and the animation returns to state 0, which lets the
            // slots draw again.
            if (cleared) {
                rankBadge.update();
                boolean animated = (rankBadge.flags & 0x20) != 0;
                if (animated && cleared) {
                    cleared = false;
                    rankBadge.setState(0, 0);
                }
            }
        }
        // Children are drawn after the badge, so the slots and the label appear on top of it.
        super.onDraw(canvas);
    }

    public final void refresh()
    {
        // Each bitmap is loaded only once and kept in a static field for later refreshes.
        if (bitmapGold == null)   {bitmapGold   = ResourceLookup.loadBitmap(310);}
        if (bitmapSilver == null) {bitmapSilver = ResourceLookup.loadBitmap(309);}
        if (bitmapBronze == null) {bitmapBronze = ResourceLookup.loadBitmap(307);}

        if (rankBadge == null) {
            rankBadge = new SpriteAnimation(310);
        }
        // Stops any running cleared animation so the slots draw again.
        if (cleared) {cleared=false; rankBadge.setState(0, 0);}

        // With currentRank 0, slot 0 becomes current (2) and slots 1 to 7 are not reached (0); all
        // tips are cleared.
        setSlotLabels((byte)0, null);

        // The count of item 8 is shown as tickets; InfoButtonListener builds the same text.
        ItemCost charge = GameData.INSTANCE.getItem((byte) 8); //消耗道具
        infoLabel.setText(GameApp.getInstance().getString(ResourceIds.ARENA_TICKETS) + charge.getCount());
    }

    public final void release()
    {
        // Requires that refresh has created rankBadge; nulling it makes onDraw skip the badge
        // until the next refresh.
        rankBadge.release();
        rankBadge = null;
    }
}
