/*
 * A popup listing the player's entries that can be chosen against the stage selected in
 * ChapterPanel; each kept entry becomes a ListingRow bound to the owner MarketScreen. The list
 * stays empty until populate runs, and populate needs a selected stage.
 */
package app.inventory.ui;

import app.data.store.DataStore;
import app.popup.PopupDialog;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import core.entity.Entry;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.ui.Anchor;
import engine.widget.ListView;

/**
 * Sized at 35 by 75 percent, centred and anchored at the top, with one scrolling list filling it.
 */
final class TargetListPanel extends PopupDialog {
    final MarketScreen owner;
    ListView listView;

    TargetListPanel(MarketScreen screen) {
        super();
        this.owner = screen;
        this.setTitle(GameApp.get().getText(ResourceIds.targetListTitle));
        this.setSizePercent(35, 75);
        this.setAlign(HAlign.Center, VAlign.Center);
        this.setAnchor(Anchor.top);
        this.listView = new ListView();
        this.listView.fillParent();
        this.listView.enableScroll();
        this.add(this.listView);
    }

    /**
     * Rebuilds the list each time so repeated opens do not duplicate rows. Relies on a stage being
     * selected in ChapterPanel.
     */
    final void populate() {
        this.listView.removeAll();
        Entry current = ChapterPanel.embedded.getSelectedStage();
        // The candidates are the session player's entries, reached through DataStore.
        Entry[] items = DataStore.instance.getPlayer().getEntries();

        // only other, unlocked entries of a lower level can be chosen
        for (int i = 0; i < items.length; i++) {
            // Entries of equal level are left out because the comparison is strict.
            if (items[i].getId() != current.getId() && !items[i].isLocked() && items[i].getLevel() < current.getLevel()) {
                // With the current stage at level 5, entries at levels 3 and 4 are listed, while
                // level-5 entries and the current entry itself are not.
                this.listView.add(new ListingRow(this.owner, items[i]));
            }
        }

    }
}
