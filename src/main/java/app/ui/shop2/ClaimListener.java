/*
 * Runs when the global event 14082 arrives and closes out the selected recipe row with status 0,
 * as CancelListener does with status 3. The row is removed from tab 1, the selection is cleared
 * and a claimed notice is shown. The pending count that drives the tab badge and hint then drops
 * by one.
 */
package app.ui.shop2;

import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ClaimListener implements Action {
    final MissionScreen screen;

    ClaimListener(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext aEvt) {
        if (screen.selected != null) {
            screen.selected.entry.setStatus((byte) 0);
            screen.selected.applyState(screen.selected.entry);
        }
        EntryTab tabDraft = ((EntryTab)screen.tabs.getTabContent(1));
        engine.ui.TabButton btnDraft = ((engine.ui.TabButton)screen.tabs.getTabButton(1));
        // Tab 1 is taken to hold the recipe EntryTab, which matches the order tabs are added in
        // MissionScreen.onInit.
        tabDraft.list.remove(screen.selected);
        screen.selected = null;
        String st = com.game.app.GameApp.getInstance().getString(ResourceIds.CLAIMED_NOTICE);
        com.game.app.GameApp.showNotice(st);

        screen.pendingCount--;
        // Any count above zero keeps the badge; for example, 3 becomes 2 and the hint reads
        // prefix, 2, suffix.
        if (screen.pendingCount > 0) {
            String tabStr = com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_RECIPES);
            String newStr = com.game.app.GameApp.getInstance().getString(ResourceIds.NEW_BADGE);
            btnDraft.setText(tabStr + "@{#FFFFFF00|(" + newStr + ")}");

            String st1 = com.game.app.GameApp.getInstance().getString(ResourceIds.COUNT_PREFIX);
            String st2 = com.game.app.GameApp.getInstance().getString(ResourceIds.RECIPE_COUNT_SUFFIX);
            tabDraft.hintLabel.setText(st1 + "@{#FFFFFF00|" + screen.pendingCount + "}" + st2);
        }else{
            btnDraft.setText(com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_RECIPES));
            String st1 = com.game.app.GameApp.getInstance().getString(ResourceIds.NO_RECIPES);
            tabDraft.hintLabel.setText(st1);
        }
        aEvt.consume();
    }
}
