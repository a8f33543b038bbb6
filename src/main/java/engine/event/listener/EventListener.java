package engine.event.listener;

import engine.event.action.Action;

/** An Action under another name. */
public interface EventListener extends Action {
}
