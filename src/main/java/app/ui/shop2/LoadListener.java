/*
 * Handles message 8299, the reply to the 8298 request sent from MissionScreen.onOpen. It stores
 * the received SlotList on the screen and rebuilds the slot tab (tab 0) with one ItemRow per slot.
 * It badges that tab when any slot is pending. It ends by calling onRun, so mission data is
 * requested if the screen has none.
 */
package app.ui.shop2;

import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class LoadListener implements Action {
    final MissionScreen screen;

    LoadListener(MissionScreen screen) {
        this.screen = screen;
    }

     @Override
     public final void perform(ActionContext aEvt) {
        engine.core.net.Packet mIncoming = ((engine.event.context.net.PacketEvent) aEvt).message;
        model.slot.SlotList sVal = new model.slot.SlotList();
        mIncoming.read(sVal);
        screen.currentInfo = sVal;
        if (screen.currentInfo != null) {
            int pending = 0;
            EntryTab tabInfo = ((EntryTab)screen.tabs.getTabContent(0));
            tabInfo.list.removeAll();
            // getValues() and getStates() are read with the same index, so the states array must
            // be at least as long as the values array.
            for (int i = 0; i < screen.currentInfo.getValues().length; i++) {
                model.recipe.RecipeEntry item = new model.recipe.RecipeEntry();

                item.setId(i);
                String ss1 = com.game.app.GameApp.getInstance().getString(ResourceIds.SLOT_PREFIX);
                String ss2 = com.game.app.GameApp.getInstance().getString(ResourceIds.SLOT_SUFFIX);
                // Slot names are one-based: index 0 becomes prefix, "1", suffix.
                String ss3 = ss1 + (i + 1) + ss2;
                item.setName(ss3);
                item.setValue(screen.currentInfo.getValues()[i]);
                // Slot state 0 gives entry status 1, state 1 gives status 2 and state 2 gives
                // status 0. Only state 1 counts as pending, and any other state leaves the status
                // unset.
                switch (screen.currentInfo.getStates()[i]) {
                    case 0:
                        item.setStatus((byte) 1);
                        break;
                    case 1:
                        item.setStatus((byte) 2);
                        pending++;
                        break;
                    case 2:
                        item.setStatus((byte) 0);
                        break;
                }
                ItemRow row = new ItemRow(screen,item);
                tabInfo.list.add(row);
            }
            if (pending > 0) {
                String tabStr = com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_SLOTS);
                String newStr = com.game.app.GameApp.getInstance().getString(ResourceIds.NEW_BADGE);
                ((engine.ui.TabButton)screen.tabs.getTabButton(0)).setText(tabStr + "@{#FFFFFF00|(" + newStr + ")}");

                String st1 = com.game.app.GameApp.getInstance().getString(ResourceIds.COUNT_PREFIX);
                String st2 = com.game.app.GameApp.getInstance().getString(ResourceIds.SLOT_COUNT_SUFFIX);
                ((EntryTab)screen.tabs.getTabContent(0)).hintLabel.setText(st1 + "@{#FFFFFF00|" + pending + "}" + st2);
            } else {
                ((engine.ui.TabButton)screen.tabs.getTabButton(0)).setText(com.game.app.GameApp.getInstance().getString(ResourceIds.TAB_SLOTS));
            }
        }
        screen.onRun();
    }
}
