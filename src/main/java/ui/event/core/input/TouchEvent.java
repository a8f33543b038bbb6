/*
 * Extends ActionContext with the touch position, which is set at construction but stays public and
 * writable afterward.
 */
package ui.event.core.input;

import engine.event.context.ActionContext;

/** The context of a touch: where the finger is, in screen pixels. */
public class TouchEvent extends ActionContext {

    public int x, y;

    public TouchEvent(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
