package engine.anim;

/** The 30 chat emoticons, by emoticon number: images 1700 to 1729. */
public final class Emoticons {

    public static final Animation[] FRAMES = new Animation[30];

    static {
        for (int i = 0; i < FRAMES.length; i++) {
            FRAMES[i] = new Animation(1700 + i, 200);
        }
    }

    private Emoticons() {
    }
}
