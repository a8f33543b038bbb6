// Stand-in for the outside sign-in and payment SDK (cn.uc.gamesdk), used because the
// real SDK cannot be had here. Written from the game's own calls; not the vendor's code.

package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

/**
 * The SDK's single entry point. Every call answers at once, on the caller's thread.
 * Codes: 0 = success (for the user centre: it was shown and closed), -10 = not initialised,
 * -11 = not signed in, -500 = payment not made.
 */
public class UCGameSDK {
    private static final UCGameSDK INSTANCE = new UCGameSDK();
    private static final int PAY_FAILED = -500;

    /** Whether pay() answers paid; only a test's own call may set it. */
    private static volatile boolean payAnswersPaid = false;

    private volatile boolean initialised;
    private volatile String sid;
    private volatile boolean floatButtonCreated;
    private volatile boolean floatButtonVisible;

    private UCGameSDK() {
    }

    public static UCGameSDK defaultSDK() {
        return INSTANCE;
    }

    /** For tests only: make pay() answer paid (true) or unpaid (false, the default). */
    public static void setPayAnswersPaid(boolean paid) {
        payAnswersPaid = paid;
    }

    public void initSDK(Context ctx, UCLogLevel level, boolean debugMode,
            GameParamInfo info, UCCallbackListener cb) throws UCCallbackListenerNullException {
        requireCallback(cb);
        initialised = true;
        cb.callback(0, "init ok");
    }

    public void login(Activity act, UCCallbackListener cb)
            throws UCCallbackListenerNullException {
        requireCallback(cb);
        if (!initialised) {
            cb.callback(-10, "not initialised");
            return;
        }
        sid = "sid-" + UUID.randomUUID();
        cb.callback(0, "login ok");
    }

    public void pay(Context ctx, PaymentInfo info, UCCallbackListener cb)
            throws UCCallbackListenerNullException {
        requireCallback(cb);
        if (payAnswersPaid) {
            cb.callback(0, new OrderInfo("order-" + UUID.randomUUID()));
        } else {
            cb.callback(PAY_FAILED, null);
        }
    }

    public void enterUserCenter(Context ctx, UCCallbackListener cb)
            throws UCCallbackListenerNullException {
        requireCallback(cb);
        if (!initialised) {
            cb.callback(-10, "not initialised");
        } else if (sid == null) {
            cb.callback(-11, "not signed in");
        } else {
            cb.callback(0, "user centre closed");
        }
    }

    public void createFloatButton(Activity act, UCCallbackListener cb)
            throws UCCallbackListenerNullException, UCFloatButtonCreateException {
        requireCallback(cb);
        if (act == null) {
            throw new UCFloatButtonCreateException();
        }
        floatButtonCreated = true;
    }

    /** Shows or hides the floating button; does nothing until it has been created. */
    public void showFloatButton(Activity act, double x, double y, boolean visible)
            throws UCCallbackListenerNullException {
        if (floatButtonCreated) {
            floatButtonVisible = visible;
        }
    }

    public void destoryFloatButton(Activity act) {
        floatButtonCreated = false;
        floatButtonVisible = false;
    }

    /** Signs out; the SDK stays initialised. */
    public void exitSDK() {
        sid = null;
    }

    /** The session id of the signed-in user, or null when no one is signed in. */
    public String getSid() {
        return sid;
    }

    public boolean isFloatButtonCreated() {
        return floatButtonCreated;
    }

    public boolean isFloatButtonVisible() {
        return floatButtonVisible;
    }

    private static void requireCallback(UCCallbackListener cb)
            throws UCCallbackListenerNullException {
        if (cb == null) {
            throw new UCCallbackListenerNullException();
        }
    }
}
