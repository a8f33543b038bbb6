/*
 * Tap handler that flips SoundSettings.enabled, applies and saves the new value, then sets the
 * OptionsScreen sound label to the matching on or off text.
 */
package c.i.music;

import app.sound.SoundSettings;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class SoundToggleListener 
		implements Action {

	final OptionsScreen owner;
	
	SoundToggleListener(OptionsScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext cx) {
		SoundSettings.enabled = SoundSettings.enabled ? false : true;
		
		// Both calls come after the flip, so they act on the new value.
		SoundSettings.apply();
		SoundSettings.save(SoundSettings.enabled);
		
		owner.soundButton.setText(SoundSettings.enabled ? 
				GameApp.getInstance().getString(ResourceIds.soundOn) : 
					GameApp.getInstance().getString(ResourceIds.soundOff));
		
	}
}
