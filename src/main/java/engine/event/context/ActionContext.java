/*
 * A context starts out not consumed. consume, finish and complete all set the same flag, and
 * nothing here ever clears it.
 */
package engine.event.context;

/** What an Action is called with; a handler marks it consumed once it has dealt with it. */
public class ActionContext {

    private boolean consumed;

    public void consume() {
        consumed = true;
    }

    public void finish() {
        consume();
    }

    public void complete() {
        consume();
    }

    public boolean isConsumed() {
        return consumed;
    }
}
