/*
 * Platform activity that plugs the SDK-specific pieces into the shared menu code. setupGame fills
 * GlobalConfig with platform ids, button drawables and this package's listeners, then loads the
 * saved account and starts the SDK. startGame shows the main menu singleton and starts music when
 * sound is on. The back key is routed to BackHandler, and a static MessageHandler is exposed for
 * float button messages.
 */
package com.wx.uc;

import android.os.Handler;
import android.view.KeyEvent;

import com.game.app.AppInfo;
import com.game.app.BackHandler;
import com.game.app.GameApp;
import com.game.app.UserSettings;
import com.game.app.WxActivity;

import bridge.ChainedAction;
import core.res.ImageCache;
import app.ui.challenge.ChallengePanel;
import c.i.music.MusicPlayer;
import engine.graphics.drawable.ImageDrawable;
import app.menu.GlobalConfig;
import app.menu.MainMenuScreen;
import raldero.RaldeRoFacade;

public class WxUCActivity extends WxActivity {

    /**
     * Handler's no-argument constructor binds to the looper of the thread that initializes this
     * class, so that thread needs one.
     */
    public static Handler messageHandler = new MessageHandler();

    @Override
    public final void setupGame() {
        super.setupGame();
        GlobalConfig.instance.platformId = AppInfo.platformId;
        GlobalConfig.instance.platformKey = AppInfo.platformKey;
        // These must be set before MainMenuScreen is first used, since its constructor reads
        // nicknameImage, websiteImage and updateImage.
        GlobalConfig.instance.loadingImage = new ImageDrawable(ImageCache.get(159), (byte) 0);
        GlobalConfig.instance.normalImage = new ImageDrawable(ImageCache.get(157), (byte) 0);
        GlobalConfig.instance.hoverImage = new ImageDrawable(ImageCache.get(157), (byte) 0);
        GlobalConfig.instance.pressedImage = new ImageDrawable(ImageCache.get(158), (byte) 0);
        GlobalConfig.instance.disabledImage = new ImageDrawable(ImageCache.get(158), (byte) 0);
        GlobalConfig.instance.nicknameImage = new ImageDrawable(ImageCache.get(158), (byte) 0);
        GlobalConfig.instance.websiteImage = new ImageDrawable(ImageCache.get(158), (byte) 0);
        GlobalConfig.instance.updateImage = new ImageDrawable(ImageCache.get(158), (byte) 0);
        GlobalConfig.instance.loginImage = new ImageDrawable(ImageCache.get(156), (byte) 0);
        // Listener slots that the menu package calls through GlobalConfig. Each is read when used,
        // so it must be set before the matching menu action runs.
        GlobalConfig.instance.loginListener = new ServerListListener(this);
        GlobalConfig.instance.communityListener = new ReturnToHallListener(this);
        GlobalConfig.instance.logoutListener = new GameStopListener(this);
        GlobalConfig.instance.websiteListener = new ReloadListener(this);
        GlobalConfig.instance.versionListener = new UrlOpenListener(this);
        GlobalConfig.instance.updateListener = new ResumeListener(this);
        GlobalConfig.instance.errorListener = new UserInfoListener(this);
        GlobalConfig.instance.saveLoginListener = new LoginSubmitListener(this);
        GlobalConfig.instance.payRequestListener = new PayRequestListener(this);
        GlobalConfig config = GlobalConfig.instance;
        GlobalConfig.initialize();
        ChallengePanel.instance.listener = ChainedAction.instance.listener;
        GameApp.exitAction = new ReleaseCallback(this);
        // Loads the saved login into GlobalConfig through the listener just set, before the SDK
        // starts.
        GlobalConfig.instance.loginListener.perform(null);
        // MenuLogoutListener calls initSdk again when a tap finds the facade not initialized.
        RaldeRoFacade.initSdk();
    }

    @Override
    public final void startGame() {
        super.startGame();
        GameApp.getInstance().setScreen(MainMenuScreen.instance);
        MainMenuScreen.instance.show();
        if (UserSettings.instance.isSoundOn()) {
            MusicPlayer.instance.setPlaying(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RaldeRoFacade.showLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the default key handling does not run;
        // BackHandler decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BackHandler.onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
