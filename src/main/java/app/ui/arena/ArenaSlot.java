/*
 * A 49x50 clickable marker on the arena map. Its rank value selects a bitmap: 0, 1 and 2 map to
 * the three shared bitmaps that ArenaScreen loads. ArenaScreen.setSlotLabels sets label and rank,
 * and SlotClickListener reads label for its tooltip.
 */
package app.ui.arena;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import engine.widget.image.ImageView;

final class ArenaSlot extends ImageView
{
    String label = null;
    byte rank = 0;

    ArenaSlot()
    {
        setSize(49, 50);
        setOnClick(new SlotClickListener(this));
    }


    @Override
    protected final void onDraw(Canvas canvas)
    {
        // Nothing is drawn while the map's cleared animation is running.
        if (!ArenaScreen.cleared) {
            Rect rect = getDrawBounds();
            Bitmap bmp = null;
            switch(rank) {
                case 0: bmp = ArenaScreen.bitmapGold; break;
                case 1: bmp = ArenaScreen.bitmapSilver; break;
                case 2: bmp = ArenaScreen.bitmapBronze; break;
                default: assert false;
            }
            canvas.drawBitmap(bmp, rect.left, rect.top, null);
        }
    }
}
