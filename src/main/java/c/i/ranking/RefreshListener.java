/*
 * Runs when the panel's refresh event fires. It updates the balance text. If an item is selected,
 * it re-binds the current tab page from the player's latest entries and finds the item again by id
 * so the detail pane shows its new state. Finally it turns the button back on and shows the result
 * message by the button.
 */
package c.i.ranking;

import com.game.app.ResourceIds;
import com.game.app.TextBundle;

final class RefreshListener implements gui.event.handler.Action {
    final RankPanel panel;

    RefreshListener(RankPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void perform(engine.event.context.ActionContext context) {
        model.hero.Player myself = client.data.cache.GameSession.instance.getPlayer();
        panel.titleLabel.setText(TextBundle.getInstance().get(ResourceIds.BALANCE_LABEL) + "  "
                + myself.getMoney() + TextBundle.getInstance().get(ResourceIds.CURRENCY_UNIT));
        // With nothing selected, only the balance and the result message change.
        if (panel.selected != null) {
            int selectedIndex = panel.rankList.getSelectedIndex();
            engine.widget.image.ImageView iconed = panel.rankList
                    .getPage(selectedIndex);
            // Tab index is used as entry index, the same pairing refreshList sets up.
            model.hero.Entry rank = myself
                    .getEntries()[selectedIndex];
            ((RankRow) iconed).bind(rank);
            model.item.ItemSlot[] ranks = rank.getSlots();
            for (int offset = 0; offset < ranks.length; offset++) {
                if (ranks[offset].getItem() != null) {
                    // Matching by id swaps the old item reference for the one in the new entry, so
                    // updateDetail reads the new level and cost. The search stops at the first
                    // match.
                    if (ranks[offset].getItem().getId() == panel.selected
                            .getId()) {
                        panel.selected = ranks[offset].getItem();
                        panel.updateDetail();
                        break;
                    }
                }
            }
        }
        // Runs whatever updateDetail just decided, so the button ends up enabled.
        panel.actionButton.setEnabled(true);
        panel.messageBox.setAnchor(panel.actionButton.getBounds());
        panel.messageBox.setMessage(TextBundle.getInstance().get(ResourceIds.UPGRADE_RESULT));
        context.consume();
    }
}
