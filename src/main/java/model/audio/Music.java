package model.audio;

/** An opaque handle of a music track. */
public class Music {

    /**
     * Set only by the constructor and never changed afterwards.
     */
    private int track;

    public Music(int track) {
        this.track = track;
    }

    public int getTrack() {
        return track;
    }
}
