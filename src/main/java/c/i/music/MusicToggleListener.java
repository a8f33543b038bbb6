package c.i.music;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/**
 * Listens for a tap that starts or stops music playback.
 */
final class MusicToggleListener 
		implements Action {
	/**
	 * A reference to the {@link OptionsScreen} instance.
	 * @see #MusicToggleListener(OptionsScreen)
	 */
	final OptionsScreen owner;
	
	/**
	 * @param owner a reference to the instance of {@link OptionsScreen}
	 */
	MusicToggleListener(OptionsScreen owner) {
		this.owner = owner;
	}

	/**
	 * Switches the music on or off and updates the label of the music button.
	 * @param cx the event of the tap
	 */
	@Override
	public final void perform(ActionContext cx) {
		//get the reference to the music player and toggle its playback state
		MusicPlayer music = MusicPlayer.instance;
		// Reads the state back afterwards because setPlaying may leave it unchanged.
		music.setPlaying(music.isPlaying() ? false : true);
		
		//update the menu label for the music button according to whether 
		//the music has started or stopped
		owner.musicButton.setText(music.isPlaying() ? 
				GameApp.getInstance().getString(ResourceIds.musicOn) : 
				GameApp.getInstance().getString(ResourceIds.musicOff));
	}
}
