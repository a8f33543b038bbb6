/*
 * Adds nothing to WidgetAction; subclasses read the same widget under its four names.
 */
package engine.event.action;

import engine.core.action.WidgetAction;

import engine.widget.image.ImageView;

/** A widget-bound Action under another name. */
public abstract class TargetAction extends WidgetAction {

    protected TargetAction(ImageView widget) {
        super(widget);
    }
}
