/*
 * Handles the two exchange messages registered in MissionScreen, 17153 and 17155, both of which
 * carry a RecipeList. 17153 rebuilds the exchange tab's list with one ItemRow per entry and sets
 * its summary and info labels. 17155 updates rows already shown, matching them by entry id, and
 * then redraws the badge on the exchange tab button from ExchangeState's pending count.
 */
package app.ui.shop2;

import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class DataListener implements Action {
    final MissionScreen screen;

    DataListener(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext aEvt) {
        engine.core.net.Packet mIncoming = ((engine.event.context.net.PacketEvent) aEvt).message;
        
        switch (mIncoming.getId()) {

            case 17153:
                model.recipe.RecipeList lst = new model.recipe.RecipeList();
                mIncoming.read(lst);

                screen.detailPanel.listPanel.emptyHint.setVisible(false);
                screen.detailPanel.listPanel.list.removeAll();
                // A null or empty entry array leaves the list empty and the summary blank, but the
                // info label is still set below.
                if (lst.getEntries() != null && lst.getEntries().length > 0) {
                    for (model.recipe.RecipeEntry item : lst.getEntries()) {                       
                        screen.detailPanel.listPanel.list.add(new ItemRow(screen,item));
                    }
                    String ss4 = com.game.app.GameApp.getInstance().getString(ResourceIds.EXCHANGE_SUFFIX);
                    String ss5 = com.game.app.GameApp.getInstance().getString(ResourceIds.EXCHANGE_PREFIX);
                    screen.detailPanel.summaryLabel.setText("@{#ff00fc00}" + ss5 + "@{#ffeb0606}" + lst.getCount() + ss4);
                } else {
                    screen.detailPanel.summaryLabel.setText("");
                }
                screen.detailPanel.infoLabel.setText(lst.getInfo());
                break;
            case 17155:
                mIncoming = ((engine.event.context.net.PacketEvent) aEvt).message;
                lst = new model.recipe.RecipeList();
                mIncoming.read(lst);
                for (model.recipe.RecipeEntry item : lst.getEntries()) {
                    // Each incoming entry is compared against every row, so one entry updates all
                    // rows with the same id; entries with no matching row are ignored.
                    for (int i = 0; i < screen.detailPanel.listPanel.list.getChildArray().length; ++i) {
                        ItemRow cr = (ItemRow) screen.detailPanel.listPanel.list.getChildArray()[i];
                        if (cr.entry.getId() == item.getId()) {
                            cr.applyState(item);
                        }
                    }
                }
                // The badge comes from ExchangeState, not from this message, which is the same
                // source onInit uses.
                if (app.data.exchange.ExchangeState.instance.getPendingCount() > 0) {
                    String tab1St = MissionScreen.labels[4];
                    String newStr = com.game.app.GameApp.getInstance().getString(ResourceIds.NEW_BADGE);
                    screen.buttons[4].setText(tab1St + "@{#FFFFFF00|(" + newStr + ")}");
                } else {
                    screen.buttons[4].setText(MissionScreen.labels[4]);
                }
                break;
        }
    }
}
