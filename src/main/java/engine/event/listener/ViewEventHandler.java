/*
 * Adds nothing to WidgetAction; subclasses read the same bound widget under its four names.
 */
package engine.event.listener;

import engine.core.action.WidgetAction;

import engine.widget.image.ImageView;

/** A widget-bound Action under another name. */
public abstract class ViewEventHandler extends WidgetAction {

    protected ViewEventHandler(ImageView widget) {
        super(widget);
    }
}
