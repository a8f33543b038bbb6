/*
 * A percentage scale with one shared instance; DEFAULT is 100, which leaves the laid-out size
 * unchanged.
 */
package engine.widget.layout;

/** How large a frame is drawn, in percent of its laid-out size. */
public final class Scale {

    public static final Scale DEFAULT = new Scale(100);

    public final int percent;

    private Scale(int percent) {
        this.percent = percent;
    }
}
