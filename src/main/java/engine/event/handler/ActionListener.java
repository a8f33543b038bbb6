package engine.event.handler;

import engine.event.action.Action;

/** An Action under another name. */
public interface ActionListener extends Action {
}
