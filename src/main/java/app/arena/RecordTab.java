/*
 * Builds three caption and value rows, for ranking, rank and experience, from the garrison panel's
 * snapshot each time refresh runs.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.widget.Panel;
import engine.widget.layout.Layout;
import proto.garrison.PlayerInfo;

/** The garrison's records tab: its ranking, arena rank and experience. */
final class RecordTab extends Panel {

    RecordTab() {
        super(Layout.VERTICAL);
        fillParent();
        setPadding(10);
    }

    /** Rebuilds the rows from the garrison snapshot held by the panel. */
    @Override
    public void refresh() {
        PlayerInfo info = GarrisonPanel.instance.getPlayerInfo();
        // With no snapshot the old rows stay, because removeAll only runs after this check.
        if (info == null) {
            return;
        }
        removeAll();
        GameApp app = GameApp.getInstance();
        row(app.getString(ResourceIds.INFO_RANKING), info.getRanking() + app.getString(ResourceIds.RANKING_SUFFIX));
        row(app.getString(ResourceIds.RANK_HEADER), "" + info.getRank());
        // Experience shows as current over maximum, for example 40/100.
        row(app.getString(ResourceIds.INFO_EXPERIENCE), info.getExperience() + "/" + info.getMaxExperience());
    }

    private void row(String caption, String value) {
        Panel row = new Panel(Layout.HORIZONTAL);
        row.fillWidth();
        row.setHeight(30);
        // The caption takes 40 percent of the row in a fixed caption colour, and the value takes
        // the other 60 percent.
        MemberTab.cell(row, caption, 40, 0xfff7952c);
        MemberTab.cell(row, value, 60, -1);
        add(row);
    }
}
