/*
 * Adds nothing to WidgetAction; subclasses read the same bound widget under its four names.
 */
package engine.event.handler;

import engine.core.action.WidgetAction;

import engine.widget.image.ImageView;

/** A widget-bound Action under another name. */
public abstract class CellHandler extends WidgetAction {

    protected CellHandler(ImageView widget) {
        super(widget);
    }
}
