/*
 * Handles the global event 14083 that MissionScreen routes here. It marks the currently selected
 * recipe row with status 3, drops that row from the recipe tab and lowers the screen's pending
 * count by one. The button and hint label of tab 1 are then redrawn from that count, so the badge
 * stays in step with the rows still pending.
 */
package app.ui.shop2;

import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class CancelListener implements Action {
    final MissionScreen screen;

    CancelListener(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext aEvt) {
        // applyState redraws the row from its entry after the status change.
        if (screen.selected != null) {
            screen.selected.entry.setStatus((byte) 3);
            screen.selected.applyState(screen.selected.entry);
        }
        EntryTab tabDraft = ((EntryTab)screen.tabs.getTabContent(1));
        engine.ui.TabButton btnDraft = ((engine.ui.TabButton)screen.tabs.getTabButton(1));
        tabDraft.list.remove(screen.selected);
        screen.selected = null;
        String st = com.game.app.GameApp.getInstance().getString(ResourceIds.CANCELLED_NOTICE);
        com.game.app.GameApp.showNotice(st);

        // Example: a pendingCount of 2 becomes 1, so the button keeps its badge and the hint shows
        // 1. A count of 1 becomes 0, and both fall back to plain text.
        screen.pendingCount--;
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
