/*
 * Singleton popup panel holding a grid of 30 emoticon cells with indices 0 to 29. The grid is
 * built on the first showAt call and reused afterwards, and each cell's click listener is bound to
 * its own index. Every call then asks TooltipManager to show the panel anchored at the given
 * point.
 */
package app.chat;

import com.game.app.SkinIds;

import app.ui.skin.Skins;
import app.ui.tooltip.TooltipManager;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Grid;
import engine.widget.base.Panel;
import engine.widget.style.FrameStyle;

public final class PlayerPicker extends Panel
{
    static final PlayerPicker instance;
    private Grid grid;
    
    static
    {
        instance = new PlayerPicker();
    }
    
    private PlayerPicker() {
        grid = null;
        setBackground(Skins.get(SkinIds.EMOTICON_PANEL_BG));
        setSize(300, 250);
        setSpacing(5);
        setFrameStyle(FrameStyle.PLAIN);
    }
    
    public final void showAt(int x, int y) {
        if (grid == null) {
            grid = new Grid(5, 6);
            grid.wrapContent();
            grid.enableClipping();
            byte index;
            EmoticonCell cell;
            
            index = 0;
            for(;index < 30;++index){
                cell = new EmoticonCell(index);
                grid.add(cell);
                cell.setOnClick(new EmoticonClickListener(index));
            }
            setView(grid);
        }
        // RectClickListener supplies the point as the trigger's right and top edges.
        TooltipManager.getInstance().showAnchored(this, x, y, HAlign.Right, VAlign.Bottom);
    }
}
