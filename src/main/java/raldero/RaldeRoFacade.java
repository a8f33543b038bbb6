/*
 * Static entry point to the UC game SDK that the callbacks in this package share. initSdk shows
 * the loading indicator and starts init. InitCallback then sets initialized and calls login, and
 * LoginCallback stores sessionId, sets loggedIn and acts on pendingAction. The Action fields are
 * replaceable hooks that the callbacks run on logout and on session errors.
 */
package raldero;

import android.app.Activity;
import android.os.Message;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.game.app.GameApp;
import com.game.duel.LoadingIndicator;
import com.wx.uc.WxUCActivity;

import engine.event.action.Action;
import app.menu.GlobalConfig;
import menu.PlayerInfo;

public final class RaldeRoFacade {

  static boolean sdkReady = false;
  public static String cachedTextB = "";
  public static String sessionId;
  public static boolean loggedIn;
  public static boolean initialized;
  public static String cachedTextA = "";
  // what to do after a successful login: 0 notifies the enter listener, 1 opens the user center
  public static byte pendingAction = 0;
  /**
   * Defaults to running initSdk again; LoginCallback and PayCallback run it on code -10.
   */
  public static Action onSessionError =
      new InitStarter();
  public static Action defaultHandler = new NoOpHandler();
  public static Action onLogout = new PassiveHandler();


  /**
   * Can be reached again from openUserCenter and from the session-error path. Each call shows the
   * indicator again, and InitCallback hides it only on its fail or success code.
   */
  public static void initSdk() {
    LoadingIndicator.show();
    GameParamInfo gpi = new GameParamInfo();
    gpi.setCpId(632);
    gpi.setGameId(84450);
    gpi.setServerId(1296);

    try {
      // The help listener fires before the SDK call, both here and in login.
      GlobalConfig.instance.helpListener.execute(null);
      UCGameSDK.defaultSDK()
          .initSDK(GameApp.getInstance().getContext(), UCLogLevel.DEBUG, false, gpi, new InitCallback());
    } catch (UCCallbackListenerNullException ex) {
    }
  }

  /**
   * The arguments are role id, role name and grade, in that order; the result goes to PayCallback.
   */
  public static void pay(String str, String str2, String str3) {
    PaymentInfo pi = new PaymentInfo();
    pi.setAllowContinuousPay(true);
    pi.setCustomInfo(PlayerInfo.getInstance().getCustomInfo() + "");
    pi.setServerId(1296);
    pi.setRoleId(str);
    pi.setRoleName(str2);
    pi.setGrade(str3);

    try {
      UCGameSDK.defaultSDK().pay(GameApp.getInstance().getContext(), pi, new PayCallback());
    } catch (UCCallbackListenerNullException ex) {
    }
  }

  public static void login() {
    try {
      GlobalConfig.instance.helpListener.execute(null);
      UCGameSDK.defaultSDK().login((Activity) GameApp.getInstance().getContext(), new LoginCallback());
    } catch (UCCallbackListenerNullException ex) {
    }
  }

  /**
   * Until init has succeeded, this starts init instead, and that init then leads to login rather
   * than to the user center.
   */
  public static void openUserCenter() {
    if (initialized) {
      try {
        UCGameSDK.defaultSDK().enterUserCenter(GameApp.getInstance().getContext(), new UserCenterCallback());
      } catch (UCCallbackListenerNullException ex) {
      }
    } else {
      initSdk();
    }
  }

  public static final void exitGame() {
    // Without a successful login this does nothing.
    if (loggedIn) {
      UCGameSDK.defaultSDK().exitSDK();
    }
  }

  public static void hideLoading() {
    Message msg = new Message();
    // hideLoading sends 0, showLoading sends 2 and createFloatButton sends 1; WxUCActivity's
    // handler decides what each code does.
    msg.what = 0;
    WxUCActivity.messageHandler.sendMessage(msg);
  }

  public static void showLoading() {
    Message msg = new Message();
    msg.what = 2;
    WxUCActivity.messageHandler.sendMessage(msg);
  }

  public static void createFloatButton() {
    try {
      UCGameSDK.defaultSDK().createFloatButton((Activity) GameApp.getInstance().getContext(), new EmptyCallback());
    } catch (UCCallbackListenerNullException ex) {
      ex.printStackTrace();
    } catch (UCFloatButtonCreateException ex2) {
      ex2.printStackTrace();
    }
    // This message is sent even when creating the button threw, because both exceptions are only
    // printed.
    Message msg = new Message();
    msg.what = 1;
    WxUCActivity.messageHandler.sendMessage(msg);
  }

  public static void showFloatButton() {
    try {
      UCGameSDK.defaultSDK().showFloatButton((Activity) GameApp.getInstance().getContext(), 100.0, 50.0, true);
    } catch (UCCallbackListenerNullException ex) {
      ex.printStackTrace();
    }
  }

  public static void destroyFloatButton() {
    UCGameSDK.defaultSDK().destoryFloatButton((Activity) GameApp.getInstance().getContext());
  }
}
