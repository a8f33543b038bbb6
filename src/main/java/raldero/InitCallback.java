/*
 * Handles the SDK init result. On the fail code it hides the loading indicator and fires the
 * settings listener. On success it marks RaldeRoFacade initialized and goes on to login. Any other
 * code only prints the message.
 */
package raldero;

import cn.uc.gamesdk.UCCallbackListener;

import com.game.duel.LoadingIndicator;

import app.menu.GlobalConfig;

final class InitCallback implements UCCallbackListener {

  @Override
  public final void callback(int code, Object data) {
    // The payload is cast to String, so a payload of any other type throws here.
    String message = (String) data;
    System.out.println("msg:" + message);

    switch (code) {
      case -100: // FAIL
        System.out.println("msg:INIT_FAIL");
        LoadingIndicator.hide();
        GlobalConfig.instance.settingsListener.execute(null);
        break;
      case 0: // SUCCESS
        System.out.println("msg:SUCCESS");
        RaldeRoFacade.initialized = true;
        LoadingIndicator.hide();
        RaldeRoFacade.login();
        RaldeRoFacade.hideLoading();
        break;
    }
  }
}
