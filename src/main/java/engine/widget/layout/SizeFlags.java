/*
 * Two independent flags fixed at construction; either side, both or neither may wrap.
 */
package engine.widget.layout;

/** Which sides of a widget wrap their content. */
public class SizeFlags {

    public final boolean wrapWidth, wrapHeight;

    public SizeFlags(boolean wrapWidth, boolean wrapHeight) {
        this.wrapWidth = wrapWidth;
        this.wrapHeight = wrapHeight;
    }
}
