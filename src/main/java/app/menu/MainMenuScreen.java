/*
 * Singleton start screen with a version label and four tappable menu entries, each routed to a
 * listener in this package. It also routes network messages: 4107 to VersionCheckListener, 4100 to
 * MenuLoginListener, and the 4097 message event to MenuCommunityListener. The first entry into the
 * screen opens a NoticeWindow in place of the base enter handling; later entries use the base
 * behaviour.
 */
package app.menu;

import core.res.ImageCache;
import engine.event.action.Action;
import engine.event.context.net.NetEventType;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Label;
import engine.widget.Screen;

public final class MainMenuScreen extends Screen
{
	/**
	 * False until the first onEnter, which uses it to show the notice window only once per
	 * instance.
	 */
	private boolean alreadyShown;
	private final Action communityButtonListener;
	private final Action websiteButtonListener;
	private final Action versionButtonListener;
	private final Action updateButtonListener;
	private final Action logoutButtonListener;
	private final Action loginButtonListener;
	/**
	 * Built during class initialization, so the constructor reads GlobalConfig's images at that
	 * moment. WxUCActivity.setupGame assigns them, and if this class were first used before that,
	 * the backgrounds would be read as null.
	 */
	public static MainMenuScreen instance = new MainMenuScreen();

	private MainMenuScreen()
	{
		alreadyShown = false;
		communityButtonListener = new MenuLoginListener(this);
		websiteButtonListener = new MenuWebsiteListener(this);
		versionButtonListener = new MenuVersionListener(this);
		updateButtonListener = new MenuUpdateListener(this);
		logoutButtonListener = new MenuLogoutListener(this);
		loginButtonListener = new VersionCheckListener(this);
		setFullScreen();
		Label label1 = new Label("\u7248\u672C\u53F7: V 6.0", -1, 16);
		label1.enable();
		label1.setInset(5);
		label1.setAlign(HAlign.Right, VAlign.Top);
		addWidget(label1);
		Label label2 = new Label("\u4E2A\u4EBA\u4E2D\u5FC3", -1, 24);
		label2.setSize(200, 93);
		label2.setPosition(15, 262);
		label2.enable();
		label2.setTextAlign(HAlign.Center);
		label2.setBackground(GlobalConfig.instance.nicknameImage);
		// Taps here open the user centre through MenuVersionListener.
		label2.setOnTap(versionButtonListener);
		addWidget(label2);
		Label label3 = new Label("\u6E38\u620F\u7F51\u7AD9", -1, 24);
		label3.setSize(200, 93);
		label3.setPosition(15, 382);
		label3.enable();
		label3.setTextAlign(HAlign.Center);
		label3.setBackground(GlobalConfig.instance.websiteImage);
		// MenuWebsiteListener forwards to GlobalConfig.communityListener.
		label3.setOnTap(websiteButtonListener);
		addWidget(label3);
		Label label4 = new Label("\u7248\u672C\u66F4\u65B0", -1, 24);
		label4.setSize(200, 93);
		label4.setPosition(15, 322);
		label4.enable();
		label4.setTextAlign(HAlign.Center);
		label4.setBackground(GlobalConfig.instance.updateImage);
		// MenuUpdateListener sends the version check request.
		label4.setOnTap(updateButtonListener);
		addWidget(label4);
		Label label5 = new Label("\u767B\u5F55\u6E38\u620F", -1, 24);
		label5.setSize(200, 93);
		label5.setPosition(15, 200);
		label5.enable();
		label5.setTextColor(0xff000000);
		label5.setTextAlign(HAlign.Center);
		label5.setBackground(GlobalConfig.instance.updateImage);
		// MenuLogoutListener starts the SDK, asks for login or enters the server, depending on the
		// facade's state.
		label5.setOnTap(logoutButtonListener);
		addWidget(label5);
		onMessage((short) 4107, loginButtonListener);
		onMessage((short) 4100, communityButtonListener);
		enableInput();
		onEvent(NetEventType.forMessage((short)4097), new MenuCommunityListener(this));
	}

	@Override
	public final void onLoad()
	{
		ImageDrawable pattern = new ImageDrawable(ImageCache.get(0), (byte) 0);
		pattern.setMode((byte) 0);
		setBackground(pattern);
	}

	@Override
	public final void onRelease()
	{
		// Drops the background set in onLoad. The cast picks the Drawable overload for a null
		// argument.
		setBackground((Drawable) null);
	}

	@Override
	public final void onEnter()
	{
		// super.onEnter is skipped on the first entry; only the notice window opens then.
		if(!alreadyShown)
		{
			NoticeWindow wnd = new NoticeWindow();
			wnd.open();
			alreadyShown = true;
		} else
		{
			super.onEnter();
		}
	}
}
