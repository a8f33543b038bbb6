/*
 * Action that starts SDK initialization again; RaldeRoFacade uses it as the default session-error
 * handler.
 */
package raldero;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class InitStarter implements Action {
  @Override
  public final void execute(ActionContext ctx) {
    RaldeRoFacade.initSdk();
  }
}
