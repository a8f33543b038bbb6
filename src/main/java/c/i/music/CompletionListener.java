package c.i.music;

import android.media.MediaPlayer;

/**
 * A listener that notifies the music player when resource playback has finished.
 */
final class CompletionListener implements MediaPlayer.OnCompletionListener {
	/**
	 * A reference to the {@link MusicPlayer} instance.
	 * @see #CompletionListener(MusicPlayer)
	 */
	final MusicPlayer owner;
	
	/**
	 * @param owner the instance of {@link MusicPlayer} to which this 
	 *   listener belongs to. 
	 */
	CompletionListener(MusicPlayer owner) {
		// The listener reads the owner's current player at completion time, not the player it was
		// registered on.
		this.owner = owner;
	}
	
	/**
	 * Marks the music as switched off once a track that does not loop
	 * has finished.
	 * @param player the media player that finished playback
	 */
	@Override
	public final void onCompletion(final MediaPlayer player) {
		//if looping is not enabled, mark the music as off
		if (!owner.player.isLooping()) {
			owner.playing = false;
		}
	}
}
