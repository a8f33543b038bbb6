/*
 * Carries the tapped item's index and the requested action code to an Action. Both are fixed when
 * it is built.
 */
package engine.core.event.input;

import engine.event.context.ActionContext;

/** A tap on one of several items (a tab, a row): which one, and the action it asks for (-1 none). */
public class ClickContext extends ActionContext {

    private final int index, action;

    public ClickContext(int index, int action) {
        this.index = index;
        this.action = action;
    }

    public int getIndex() {
        return index;
    }

    public int getAction() {
        return action;
    }
}
