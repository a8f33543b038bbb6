/*
 * Shows the roster's units as a modal, centred scrolling list. requestData registers the 8335/8336
 * pair and sends the request. setGrid rebuilds the list from the reply's grid, one label per unit,
 * with the unit attached to its label. updateUnit finds a unit's row by id and refreshes it in
 * place. A tap on a row fills the shared UnitDetailPanel with that row's unit and shows it in the
 * tooltip layer just below the row.
 */
package app.mission;

import com.game.app.Game;
import com.game.app.ResourceIds;
import com.game.duel.RequestTracker;

import app.ui.tooltip.TooltipManager;
import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Screen;
import engine.widget.ScrollList;
import model.roster.Unit;
import model.roster.UnitGrid;

/** The units of the roster (8335, answered by 8336), one row each; 8338 updates one of them. */
final class UnitInfoPanel extends Screen {

    final RosterScreen owner;
    final ScrollList unitList = new ScrollList();
    Unit selectedUnit;

    UnitInfoPanel(RosterScreen owner) {
        this.owner = owner;
        setModal(true);
        setSize(420, 320);
        setAlign(HAlign.Center, VAlign.Center);
        setPadding(10);
        setBackground(new app.ui.style.GradientBackground(0xf0202838, 0xffd8e4f8));
        setTitle(Game.getInstance().getText(ResourceIds.ROSTER_TITLE));
        unitList.fillParent();
        add(unitList);
    }

    /** Asks for the roster's units. */
    void requestData() {
        // The expectation is registered before the send, so the 8336 reply is matched even if it
        // arrives immediately.
        RequestTracker.expect((short) 8335, (short) 8336);
        Game.getInstance().getConnection().send(Packet.create((short) 8335));
    }

    /**
     * Clears first, so repeated replies replace the rows instead of appending to them.
     */
    void setGrid(UnitGrid grid) {
        unitList.clear();
        // The grid is read row by row and null cells are skipped. For a 2x2 grid holding units
        // only at [0][1] and [1][0], the list gets two rows in that order.
        for (Unit[] row : grid.getUnits()) {
            for (Unit unit : row) {
                if (unit != null) {
                    final Label line = new Label(text(unit), -1, 18);
                    // The label carries its unit, and both updateUnit and showDetail read the unit
                    // back from it.
                    line.setUserObject(unit);
                    line.setOnClick(new Action() {
                        @Override
                        public void perform(ActionContext context) {
                            // Line is final, so each anonymous click action keeps its own label
                            // and opens that row's unit.
                            showDetail(line);
                            context.consume();
                        }
                    });
                    unitList.add(line);
                }
            }
        }
    }

    /** A unit whose state changed: its row shows the new state. */
    void updateUnit(Unit unit) {
        // Only the first row with a matching id changes. If no row matches, the list is left as it
        // is.
        for (int i = 0; i < unitList.size(); i++) {
            // The cast holds because setGrid adds only Label rows to unitList.
            Label row = (Label) unitList.get(i);
            if (row.getUserObject() instanceof Unit && ((Unit) row.getUserObject()).getId() == unit.getId()) {
                row.setText(text(unit));
                // The new unit object replaces the old one, so a later tap shows the updated data.
                row.setUserObject(unit);
                return;
            }
        }
    }

    /** A row's unit in the detail card beside the row. */
    void showDetail(Label row) {
        // Keeps the tapped unit in selectedUnit for later reads.
        selectedUnit = (Unit) row.getUserObject();
        UnitDetailPanel.INSTANCE.setUnit(selectedUnit);
        // Anchored at the row's bottom-left corner, so the card opens beneath the row.
        TooltipManager.getInstance().showAtView(UnitDetailPanel.INSTANCE, row.getBounds().left, row.getBounds().bottom);
    }

    private static String text(Unit unit) {
        // A unit named "Ace", owned by "Kim", with power 300 reads "Ace  Kim  300", with two
        // spaces between fields.
        return unit.getName() + "  " + unit.getOwner() + "  " + unit.getPower();
    }
}
