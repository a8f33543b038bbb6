package gui.event.handler;

/** An Action under another name. */
public interface Action extends engine.event.action.Action {
}
