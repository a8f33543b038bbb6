/*
 * Fixed-size options dialog, shared through one eagerly created instance. onInit adds a column of
 * menu labels, each with its own click listener; the music and sound labels start with text
 * matching the player and settings at that moment. onRun shows the top title label and raises the
 * height from 240 to 280 only while the static expanded flag is set.
 */
package c.i.music;

import app.sound.SoundSettings;
import app.widgets.MenuLabel;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.layout.LayoutType;

/**
 * A dialog which displays the menu labels of the options.
 */
public final class OptionsScreen extends CallbackActor {
	/**
	 * Read on each onRun, so a change takes effect the next time the screen runs.
	 */
	public static boolean expanded;
	
	public static final OptionsScreen instance = new OptionsScreen();
	
	private MenuLabel titleButton = null;
	MenuLabel musicButton = null;
	MenuLabel soundButton = null;
	private MenuLabel fourthButton = null;
	private MenuLabel fifthButton = null;
	private MenuLabel sixthButton = null;
	
	Action nameButtonUnused;
	Action unusedButton;
	/**
	 * Text of the top label, passed to MenuLabel as it stands.
	 */
	private String prefName = "SPNAME";

	/**
	 * Instead of instantiating, use {@link #instance}.
	 * @see #instance
	 */
	private OptionsScreen() {
		setLayout(LayoutType.VERTICAL);

		//fixed size of 250 by 240
		super.setSize(250, 240);
		
		setTitle(GameApp.getInstance().getString(ResourceIds.optionsTitle));
		
		//center both horizontally and vertically
		setAlign(HAlign.Center, VAlign.Center);
	}
	
	/**
	 * Creates the menu labels of this screen.
	 */
	@Override
	protected final void onInit() {
		titleButton = new MenuLabel(prefName, 0xFFFFFFFF, 22);
		titleButton.setHAlign(HAlign.Center);
		titleButton.setMargin(0, 5);
		titleButton.setOnClick(new TitleClickListener(this));
		add(titleButton);
		
		// The text is picked once here from MusicPlayer; after that, MusicToggleListener rewrites
		// it on each tap.
		musicButton = new MenuLabel(MusicPlayer.instance.isPlaying() ? 
				GameApp.getInstance().getString(ResourceIds.musicOn) : GameApp.getInstance().getString(ResourceIds.musicOff), 0xFFFFFFFF, 22);
		musicButton.setHAlign(HAlign.Center);
		musicButton.setMargin(0, 5);
		musicButton.setOnClick(new MusicToggleListener(this));
		add(musicButton);
		
		// Starts with the text matching SoundSettings.enabled at that moment.
		soundButton = new MenuLabel(GameApp.getInstance().getString(
				SoundSettings.enabled ? ResourceIds.soundOn : ResourceIds.soundOff), 0xFFFFFFFF, 22);
		soundButton.setHAlign(HAlign.Center);
		soundButton.setMargin(0, 5);
		soundButton.setOnClick(new SoundToggleListener(this));
		add(soundButton);
		
		fourthButton = new MenuLabel(GameApp.getInstance().getString(ResourceIds.optionFour), 0xFFFFFFFF, 22);
		fourthButton.setHAlign(HAlign.Center);
		fourthButton.setMargin(0, 5);
		fourthButton.setOnClick(new FourthOptionListener(this));
		add(fourthButton);
		
		fifthButton = new MenuLabel(GameApp.getInstance().getString(ResourceIds.optionFive), 0xFFFFFFFF, 22);
		fifthButton.setHAlign(HAlign.Center);
		fifthButton.setMargin(0, 5);
		fifthButton.setOnClick(new FifthOptionListener(this));
		add(fifthButton);
	}
	
	@Override
	protected final void onRun() {
		// The base onRun runs before the visibility and height changes below.
		super.onRun();
		
		//the title label is only shown while expanded
		if (expanded) {
			titleButton.setVisible(true);
			
			// The collapsed height matches the 240 set in the constructor; the expanded height
			// adds 40.
			setHeight(280);
		} else {
			titleButton.setVisible(false);
			
			setHeight(240);
		}
	}
}
