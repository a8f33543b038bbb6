/*
 * A singleton centred dialog at 70 percent of the screen that lays out one tile per garrison
 * member in a flow panel. setPlayerInfo only stores the garrison, and nothing is drawn until
 * refresh is called, so the two must be called in that order. refresh always clears the tiles
 * first, so calling it again never duplicates them.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.layout.Layout;
import model.social.UnitInfo;
import proto.garrison.PlayerInfo;
import app.ui.style.GradientBackground;

/** The garrison's map: a tile for each member, where the member stands in the garrison. */
final class GarrisonMapPanel extends CallbackActor {
    static final GarrisonMapPanel instance = new GarrisonMapPanel();
    private PlayerInfo playerInfo;
    private final Panel tiles = new Panel(Layout.FLOW);

    private GarrisonMapPanel() {
        setSizePercent(70, 70);
        setAlign(HAlign.Center, VAlign.Center);
        setTitle(GameApp.getInstance().getString(ResourceIds.ACTION_MAP));
        showCloseButton();
        tiles.fillParent();
        tiles.setSpacing(8);
        add(tiles);
    }

    void setPlayerInfo(PlayerInfo info) {
        playerInfo = info;
    }

    /** Rebuilds the tiles from the garrison given last. */
    public void refresh() {
        tiles.removeAll();
        if (playerInfo == null) {
            return;
        }
        // The title gets the garrison's name only here; until the first refresh with data it shows
        // just the map caption.
        setTitle(playerInfo.getName() + " " + GameApp.getInstance().getString(ResourceIds.ACTION_MAP));
        for (UnitInfo unit : playerInfo.getMembers()) {
            // The rank indexes RankLabels.names at rank - 1, so rank 1 reads as the first name;
            // offline members get the grey text colour.
            Label tile = new Label(unit.getName() + "\n" + RankLabels.names[unit.getRank() - 1],
                    unit.isOnline() ? -1 : 0xff999999, 16);
            tile.setSize(100, 60);
            tile.centerText();
            // Online and offline members differ in the gradient's second colour.
            tile.setBackground(new GradientBackground(0xff000000, unit.isOnline() ? 0xff5c482d : 0xff333333));
            tiles.add(tile);
        }
    }
}
