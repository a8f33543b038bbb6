/*
 * Handles the payment result. Code -10 runs onSessionError. Code 0 with a non-null order stores
 * the order id in GlobalConfig's sessionToken and fires the pay-request listener.
 */
package raldero;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import app.menu.GlobalConfig;

final class PayCallback implements UCCallbackListener {

  @Override
  public final void callback(int code, Object obj) {
    OrderInfo order = (OrderInfo) obj;

    if (code == -10) {
      RaldeRoFacade.onSessionError.execute(null);
    }
    if (code == 0) {
      if (order != null) {
        GlobalConfig.instance.sessionToken = order.getOrderId();
        GlobalConfig.instance.payRequestListener.execute(null);
      }
    }
  }
}
