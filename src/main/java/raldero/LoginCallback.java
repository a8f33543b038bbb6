/*
 * Handles the SDK login result. On code 0 it stores the session id, marks the player logged in and
 * runs the step chosen by pendingAction. Code -600 runs onLogout and code -10 runs onSessionError.
 */
package raldero;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import app.menu.GlobalConfig;

final class LoginCallback implements UCCallbackListener {

  @Override
  public final void callback(int code, Object obj) {
    if (code == 0) {
      RaldeRoFacade.sessionId = UCGameSDK.defaultSDK().getSid();
      RaldeRoFacade.loggedIn = true;

      // Any pendingAction value other than 0 or 1 does nothing more after login.
      switch (RaldeRoFacade.pendingAction) {
        case 0:
          GlobalConfig.instance.enterListener.execute(null);
          break;
        case 1:
          RaldeRoFacade.openUserCenter();
          break;
      }
    }
    if (code == -600) {
      RaldeRoFacade.onLogout.execute(null);
    }
    if (code == -10) {
      RaldeRoFacade.onSessionError.execute(null);
    }
  }
}
