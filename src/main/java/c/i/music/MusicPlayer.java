package c.i.music;

import android.media.MediaPlayer;

import com.game.app.GameApp;
import com.game.app.MediaIds;

import java.io.IOException;

/**
 * Plays the background music. A single shared instance is used.
 */
public final class MusicPlayer {
	/**
	 * Created eagerly when the class loads, so every caller shares the same player state.
	 */
	public static final MusicPlayer instance = new MusicPlayer();
	
	/**
	 * The player of the current track.
	 */
	MediaPlayer player;
	
	/**
	 * Whether the music is switched on.
	 */
	boolean playing;
	
	/**
	 * If set to {@code true}, the audio resource is restarted as soon as it
	 * is finished.
	 */
	private boolean looping = true;
	
	/**
	 * A listener that notifies the player when a resource has finished playback.
	 */
	private final MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);

	/**
	 * Selected track; starts as the main theme and is only changed through setTrack.
	 */
	private int trackResId = MediaIds.mainTheme;

	/**
	 * Instead of instantiating, use {@link #instance}.
	 * @see #instance
	 */
	private MusicPlayer() {
	}
	
	/**
	 * Starts audio playback with the currently selected audio resource.
	 */
	private void startPlayback() {
		// MediaPlayer.create returns an already prepared player; it is stopped and prepared again
		// here so listener and looping are set before start.
		try {	
			//initialize a new instance of the given audio resource
			player = MediaPlayer.create(GameApp.getInstance().getContext(), trackResId);
			
			//stop the new player so that it can be prepared again
			if (player != null) player.stop();
			
			// If create returned null, this call throws a NullPointerException, which neither
			// catch block handles.
			player.setOnCompletionListener(completionListener);
			player.setLooping(looping);
			player.prepare();
			player.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the resource for the music to be played. The track is looped.
	 * If the music is switched on, playback restarts with the new track.
	 * @param resId the resource id of the audio resource to be played
	 */
	public void setTrack(int resId) {
		// A call with the current track still restarts playback when looping had been switched
		// off.
		if ((resId != this.trackResId) || !looping) {
			trackResId = resId;
			
			//always loop the track
			looping = true;
			// While the music is off only the selection changes; the next setPlaying(true) picks
			// up the new track.
			if (playing) {
				if (player != null) {
					player.stop();
					player.release();
				}
				player = null;
				startPlayback();
			}
		}
	}
	
	/**
	 * Starts or stops the audio playback, based on the given boolean value.
	 * @param state a boolean which specifies whether to start 
	 *   or stop the audio
	 */
	public void setPlaying(boolean state) {
		// Repeated calls with the same state do nothing, so playback is never started twice.
		if (playing != state) {
			playing = state;
			
			//start the playback if it is required
			if (playing) {
				startPlayback();
			} else {
				//stop and release the player if it is required
				if (player != null) {
					player.stop();
					player.release();
				}
				// Cleared so later stop and release calls never reach a released player.
				player = null;
			}
		}
	}
	
	/**
	 * @return if the music is switched on
	 */
	public boolean isPlaying() {
		return playing;
	}
	
	/**
	 * Relies on player being non-null whenever playing is true; a failed start leaves it null and
	 * this throws.
	 */
	public void pausePlayback() {		
		if (playing) {
			player.pause();
		}
	}
	
	public void resumePlayback() {
		if (playing) {
			player.start();
		}
	}
}
