/*
 * Decodes the server packets that RosterScreen routes to it and writes their contents into the
 * screen's widgets. Ids 8330 and 8332 carry a full roster that refills the timer, the count label
 * and the unit slots. Id 8342 does the same when it holds a roster and otherwise only resets the
 * timer. Id 8334 adds a history line and updates one slot's state, while 8336 and 8338 feed the
 * unit info panel. Every packet, matched or not, ends with the context consumed.
 */
package app.mission;

import app.res.ResourceLookup;
import app.ui.tooltip.TooltipManager;
import com.game.app.Game;
import com.game.app.ResourceIds;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import engine.graphics.Drawable;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.RichLabel;
import model.role.Entry;
import model.roster.RosterInfo;
import model.roster.Unit;
import model.roster.UnitGrid;

final class PacketDispatchHandler implements Action
{
    final RosterScreen screen;
    
    PacketDispatchHandler(final RosterScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        // The cast holds because RosterScreen registers this handler only through
        // PacketEvent.forPacket listeners.
        final Packet packet = ((PacketEvent)actionContext).packet;
        switch (packet.getId()) {
            case 8330:
            case 8332: {
                // Full roster: the remaining time restarts the countdown, and the count label
                // becomes the prefix, the whole-number count and the suffix.
                final RosterInfo info = new RosterInfo();
                packet.read(info);
                final long n = info.getRemainingTime();
                this.screen.timer.setRemaining(n);
                this.screen.countLabel.setText(Game.getInstance().getText(ResourceIds.COUNT_PREFIX) + (int)info.getCount() + Game.getInstance().getText(ResourceIds.COUNT_SUFFIX));
                final UnitGrid grid = info.getGrid();
                // Fills slots from row 0 of the grid, so that row must hold at most four units,
                // the size of screen.slots; slots beyond the row's length keep their previous unit
                // and text.
                for (int i = 0; i < grid.getUnits()[0].length; ++i) {
                    final UnitSlot slot = this.screen.slots[i];
                    slot.unit = grid.getUnits()[0][i];
                    // State 2 shows the badge with image 181, and any other state clears and hides
                    // it, so a slot reused across refreshes never keeps an outdated badge.
                    if (slot.unit.getState() == 2) {
                        slot.badge.setBackground(new ImageDrawable(ResourceLookup.getImage(181), (byte)0));
                        slot.badge.setVisible(true);
                    }
                    else {
                        slot.badge.setBackground((Drawable)null);
                        slot.badge.setVisible(false);
                    }
                    slot.nameLabel.setText(slot.unit.getName());
                    slot.typeLabel.setText(Game.getInstance().getText(ResourceIds.SLOT_TYPE_LABEL) + ":" + Entry.typeName((int)slot.unit.getType()));
                    slot.ownerLabel.setText(Game.getInstance().getText(ResourceIds.OWNER_LABEL) + ":" + slot.unit.getOwner());
                    // Each stat label is its shared prefix from RosterScreen.LABELS, which already
                    // ends in a colon, followed by the value; for example, a power of 1200 gives
                    // LABELS[0] followed by 1200.
                    slot.statLabels[0].setText(RosterScreen.LABELS[0] + slot.unit.getPower());
                    slot.statLabels[1].setText(RosterScreen.LABELS[1] + (int)slot.unit.getStats()[0]);
                    slot.statLabels[2].setText(RosterScreen.LABELS[2] + (int)slot.unit.getStats()[1]);
                    slot.statLabels[3].setText(RosterScreen.LABELS[3] + (int)slot.unit.getStats()[2]);
                    slot.portrait.setBackground(new ImageDrawable(ResourceLookup.getPortrait(slot.unit.getPortraitId()), (byte)0));
                }
                // RosterScreen.INSTANCE is the only RosterScreen ever constructed, so this is the
                // same screen; an existing overlay is marked not stale, and the break skips
                // building a new one.
                final Drawable overlay = RosterScreen.INSTANCE.foreground;
                if (overlay != null) {
                    ((RosterOverlay)overlay).stale = false;
                    break;
                }
                // There is no foreground yet, so a new overlay is installed.
                this.screen.setForeground(new RosterOverlay(this.screen, (byte)0));
                break;
            }
            case 8336: {
                // Unit grid for the info panel, which must already exist; only OpenInfoHandler
                // creates it.
                final UnitGrid grid = new UnitGrid();
                packet.read(grid);
                this.screen.infoPanel.setGrid(grid);
                break;
            }
            case 8334: {
                final RosterInfo info = new RosterInfo();
                packet.read(info);
                // The first message becomes a wrapping label as wide as the list.
                final RichLabel child = new RichLabel(info.getMessages()[0], -1, 18);
                child.fillWidth();
                child.wrapHeight();
                // the history keeps at most ten entries, newest first
                if (this.screen.historyList.getChildren().size() == 10) {
                    // For example, with ten entries the last one, at index 9, is removed before
                    // the new label goes in at index 0, which keeps the count at ten.
                    this.screen.historyList.removeChild(this.screen.historyList.getChildren().size() - 1);
                }
                this.screen.historyList.insertChild(0, child);
                // Only the first unit of the grid is applied: the slot holding a unit with the
                // same id takes its state, and the loop stops at that first match; empty slots are
                // skipped.
                final Unit unit = info.getGrid().getUnits()[0][0];
                for (int j = 0; j < this.screen.slots.length; ++j) {
                    final Unit slotUnit = this.screen.slots[j].unit;
                    if (slotUnit != null && slotUnit.getId() == unit.getId()) {
                        slotUnit.setState(unit.getState());
                        // Same badge rule as the full refresh: state 2 shows image 181, and other
                        // states hide the badge.
                        if (slotUnit.getState() == 2) {
                            this.screen.slots[j].badge.setVisible(true);
                            this.screen.slots[j].badge.setBackground(new ImageDrawable(ResourceLookup.getImage(181), (byte)0));
                            break;
                        }
                        this.screen.slots[j].badge.setVisible(false);
                        this.screen.slots[j].badge.setBackground((Drawable)null);
                        break;
                    }
                }
                // Closes an open tooltip; when none is showing, nothing else happens.
                if (TooltipManager.getInstance().isShowing()) {
                    TooltipManager.getInstance().hide();
                    break;
                }
                break;
            }
            case 8338: {
                // A single changed unit goes to the info panel, which again must have been created
                // by OpenInfoHandler, and any open tooltip is then closed.
                final Unit unit2 = new Unit();
                packet.read(unit2);
                this.screen.infoPanel.updateUnit(unit2);
                if (TooltipManager.getInstance().isShowing()) {
                    TooltipManager.getInstance().hide();
                    break;
                }
                break;
            }
            case 8342: {
                final RosterInfo info = new RosterInfo();
                packet.read(info);
                // With a roster present, this repeats the 8330 path step for step, including
                // creating the overlay when none exists.
                if (info.hasRoster()) {
                    final long n2 = info.getRemainingTime();
                    this.screen.timer.setRemaining(n2);
                    this.screen.countLabel.setText(Game.getInstance().getText(ResourceIds.COUNT_PREFIX) + (int)info.getCount() + Game.getInstance().getText(ResourceIds.COUNT_SUFFIX));
                    final UnitGrid grid = info.getGrid();
                    for (int k = 0; k < grid.getUnits()[0].length; ++k) {
                        final UnitSlot slot2 = this.screen.slots[k];
                        slot2.unit = grid.getUnits()[0][k];
                        if (slot2.unit.getState() == 2) {
                            slot2.badge.setBackground(new ImageDrawable(ResourceLookup.getImage(181), (byte)0));
                            slot2.badge.setVisible(true);
                        }
                        else {
                            slot2.badge.setBackground((Drawable)null);
                            slot2.badge.setVisible(false);
                        }
                        slot2.nameLabel.setText(slot2.unit.getName());
                        slot2.typeLabel.setText(Game.getInstance().getText(ResourceIds.SLOT_TYPE_LABEL) + ":" + Entry.typeName((int)slot2.unit.getType()));
                        slot2.ownerLabel.setText(Game.getInstance().getText(ResourceIds.OWNER_LABEL) + ":" + slot2.unit.getOwner());
                        slot2.statLabels[0].setText(RosterScreen.LABELS[0] + slot2.unit.getPower());
                        slot2.statLabels[1].setText(RosterScreen.LABELS[1] + (int)slot2.unit.getStats()[0]);
                        slot2.statLabels[2].setText(RosterScreen.LABELS[2] + (int)slot2.unit.getStats()[1]);
                        slot2.statLabels[3].setText(RosterScreen.LABELS[3] + (int)slot2.unit.getStats()[2]);
                        slot2.portrait.setBackground(new ImageDrawable(ResourceLookup.getPortrait(slot2.unit.getPortraitId()), (byte)0));
                    }
                    final Drawable overlay2 = RosterScreen.INSTANCE.foreground;
                    if (overlay2 != null) {
                        ((RosterOverlay)overlay2).stale = false;
                        break;
                    }
                    this.screen.setForeground(new RosterOverlay(this.screen, (byte)0));
                    break;
                }
                else {
                    // Without a roster, only the countdown restarts; an existing overlay is marked
                    // not stale, but none is created, so before any roster has arrived the screen
                    // stays without one.
                    final long n3 = info.getRemainingTime();
                    this.screen.timer.setRemaining(n3);
                    final Drawable overlay3 = RosterScreen.INSTANCE.foreground;
                    if (overlay3 != null) {
                        ((RosterOverlay)overlay3).stale = false;
                    }
                    break;
                }
            }
        }
        // Reached after every case, including ids that match none, because each case leaves the
        // switch with break.
        actionContext.consume();
    }
}
