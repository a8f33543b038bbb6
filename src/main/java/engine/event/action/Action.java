/*
 * Lets the engine call any of six names on an Action. The defaults form a ring: perform, execute,
 * onAction, onClick, onEvent, handle, then perform again. An implementation must therefore
 * override at least one of them for a call to end.
 */
package engine.event.action;

import engine.event.context.ActionContext;

/**
 * An action the engine calls with the context of what happened (a tap, a packet, a signal). The
 * code declares it under six names; an implementer overrides one of them, and a call to any name
 * reaches it, since each default forwards to the next in a ring.
 */
public interface Action {

    default void perform(ActionContext context) {
        execute(context);
    }

    default void execute(ActionContext context) {
        onAction(context);
    }

    default void onAction(ActionContext context) {
        onClick(context);
    }

    default void onClick(ActionContext context) {
        onEvent(context);
    }

    default void onEvent(ActionContext context) {
        handle(context);
    }

    default void handle(ActionContext context) {
        perform(context);
    }
}
