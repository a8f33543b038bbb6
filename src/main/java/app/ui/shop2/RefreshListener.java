/*
 * Handles message 14081, the reply to the 14080 request sent in MissionScreen.onOpen. It rebuilds
 * the recipe tab (tab 1) from the received RecipeList with one ItemRow per entry. It recounts the
 * screen's pendingCount from entries with status 2 and sets the tab badge and hint from that
 * count.
 */
package app.ui.shop2;

import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class RefreshListener implements Action {
    final MissionScreen screen;

    RefreshListener(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext aEvt) {
        engine.core.net.Packet mIncoming = ((engine.event.context.net.PacketEvent) aEvt).message;
        model.recipe.RecipeList sVal = new model.recipe.RecipeList();
        mIncoming.read(sVal);
        EntryTab tabDraft = ((EntryTab)screen.tabs.getTabContent(1));
        engine.ui.TabButton btnDraft = ((engine.ui.TabButton)screen.tabs.getTabButton(1));
        tabDraft.list.removeAll();
        model.recipe.RecipeEntry[] draftItems = sVal.getEntries();
        if (draftItems != null) {
            // The count restarts only when entries arrive; a null array keeps the old count and
            // shows the no-recipes text.
            screen.pendingCount = 0;
            for (int i = 0; i < draftItems.length; i++) {
                if (draftItems[i].getStatus() == 2) {
                    screen.pendingCount++;
                }

                ItemRow row = new ItemRow(screen,draftItems[i]);
                tabDraft.list.add(row);
                // The labels are rewritten on every pass, so the text left after the loop shows
                // the final count; for example, statuses 2, 0, 2 end with 2. An empty array sets
                // the count to 0 but changes no label.
                if (screen.pendingCount > 0) {
                    String tabStr = com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_RECIPES);
                    String newStr = com.game.app.GameApp.getInstance().getString(ResourceIds.NEW_BADGE);
                    btnDraft.setText(tabStr + "@{#FFFFFF00|(" + newStr + ")}");

                    String st1 = com.game.app.GameApp.getInstance().getString(ResourceIds.COUNT_PREFIX);
                    String st2 = com.game.app.GameApp.getInstance().getString(ResourceIds.RECIPE_COUNT_SUFFIX);
                    tabDraft.hintLabel.setText(st1 + "@{#FFFFFF00|" + screen.pendingCount + "}" + st2);
                } else {
                    btnDraft.setText(com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_RECIPES));
                    String st1 = com.game.app.GameApp.getInstance().getString(ResourceIds.NO_RECIPES);
                    tabDraft.hintLabel.setText(st1);
                }
            }
        }else{
            btnDraft.setText(com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_RECIPES));
            String st1 = com.game.app.GameApp.getInstance().getString(ResourceIds.NO_RECIPES);
              tabDraft.hintLabel.setText(st1);
        }
        aEvt.consume();
    }
}
