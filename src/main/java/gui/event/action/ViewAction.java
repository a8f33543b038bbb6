/*
 * Abstract; it binds the action to a widget by passing that widget unchanged to the widget action
 * constructor.
 */
package gui.event.action;

import engine.core.action.WidgetAction;

import engine.widget.image.ImageView;

/** A widget-bound Action under another name. */
public abstract class ViewAction extends WidgetAction {

    protected ViewAction(ImageView widget) {
        super(widget);
    }
}
