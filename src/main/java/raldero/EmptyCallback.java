/*
 * SDK callback that ignores every code; it is passed when the float button is created.
 */
package raldero;

import cn.uc.gamesdk.UCCallbackListener;

final class EmptyCallback implements UCCallbackListener {
  @Override
  public final void callback(int i, Object obj) {
  }
}
