/*
 * Keeps, in one shared set, the guide ids marked pending. setPending adds or removes an id, and
 * isPending tests for it.
 */
package model.guide;

/** The guides the player has not finished yet. */
public final class GuideTracker {

    public static final GuideTracker instance = new GuideTracker();

    private final java.util.Set<Short> pending = new java.util.HashSet<>();

    private GuideTracker() {
    }

    public boolean isPending(short guideId) {
        return pending.contains(guideId);
    }

    /** Starts or finishes a guide. */
    public void setPending(short guideId, boolean on) {
        // Adding an id that is already there, or removing one that is not, changes nothing.
        if (on) {
            pending.add(guideId);
        } else {
            pending.remove(guideId);
        }
    }
}
