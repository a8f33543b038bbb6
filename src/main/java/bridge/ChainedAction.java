/*
 * One shared instance exists; its listener is built during construction and receives the instance
 * itself before the static field is assigned.
 */
package bridge;

import engine.event.action.Action;

/** The start of the payment chain: its listener fills the account fields, then goes on. */
public final class ChainedAction {

    public static final ChainedAction instance = new ChainedAction();

    public Action listener = new InitDoneHook(this);

    private ChainedAction() {
    }
}
