/*
 * Binds an action to the given ImageView through WidgetAction; being abstract, it can only be
 * created through subclasses.
 */
package ui.event.listener;

import engine.core.action.WidgetAction;

import engine.widget.image.ImageView;

/** A widget-bound Action under another name. */
public abstract class WidgetListener extends WidgetAction {

    protected WidgetListener(ImageView widget) {
        super(widget);
    }
}
