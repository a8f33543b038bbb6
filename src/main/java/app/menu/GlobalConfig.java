/*
 * Process-wide holder, reached through the static instance, for the listeners, account values and
 * drawables that the menu code and the platform activity share. The constructor wires the
 * listeners that live in this package. WxUCActivity.setupGame fills the platform listeners, ids
 * and images later, so those fields stay null until it runs. Several listeners forward to other
 * fields of this same object, so they see whatever those fields hold at the moment they are
 * performed.
 */
package app.menu;

import android.content.Context;

import engine.event.action.Action;
import engine.graphics.Drawable;

public final class GlobalConfig {

	public final void setContext(Context context) {
		this.context = context;
	}

	GlobalConfig() {
		loginName = "";
		loginPassword = "";
		// Default channel id, which ServerEnterListener sends as the request's version value.
		channelId = "3";
		registerListener = new ServiceButtonListener(this);
		helpListener = new ShopButtonListener(this);
		closeListener = new AccountLoginListener(this);
		networkBusyListener = new NetworkBusyListener(this);
		enterListener = new ServerEnterListener(this);
		// The payment chain goes on to the payment, and a failed SDK start tells the player.
		exitListener = closeListener;
		settingsListener = networkBusyListener;
	}

	public static void initialize() {
	}

	public static GlobalConfig instance = new GlobalConfig();
	public Action loginListener;
	public Action saveLoginListener;
	public Action communityListener;
	public Action websiteListener;
	public Action versionListener;
	public Action updateListener;
	public Action logoutListener;
	public Action errorListener;
	public Action payRequestListener;
	public Action registerListener;
	public Action helpListener;
	public Action closeListener;
	public Action networkBusyListener;
	public Action enterListener;
	public Action settingsListener;
	public Action exitListener;
	public String sessionToken;
	public String accountId;
	public String accountKey;
	public String accountExtra;
	public String platformId;
	public String platformKey;
	public Drawable loadingImage;
	public Drawable normalImage;
	public Drawable hoverImage;
	public Drawable pressedImage;
	public Drawable disabledImage;
	public Drawable nicknameImage;
	public Drawable websiteImage;
	public Drawable updateImage;
	public Drawable loginImage;
	public String loginName;
	public String loginPassword;
	public String channelId;
	public String latestVersion;
	public Context context;
}
