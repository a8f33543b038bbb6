/*
 * Re-runs MissionScreen.onRun, which requests mission data again only while the screen holds none.
 */
package app.ui.shop2;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ReloadListener implements Action {
    final MissionScreen screen;

    ReloadListener(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext aEvt) {
        screen.onRun();
    }
}
