/*
 * Handles the user-center result: code -10 runs SDK init again and code -11 starts login again.
 */
package raldero;

import cn.uc.gamesdk.UCCallbackListener;

final class UserCenterCallback implements UCCallbackListener {

  @Override
  public final void callback(int code, Object obj) {
    if (code == -10) {
      RaldeRoFacade.initSdk();
    } else if (code == -11) {
      RaldeRoFacade.login();
    }
  }
}
