/*
 * Adds nothing to WidgetAction; subclasses get the same bound widget fields.
 */
package engine.core.action;

import engine.widget.image.ImageView;

/** A widget-bound Action under another name. */
public abstract class ActionBase extends WidgetAction {

    protected ActionBase(ImageView widget) {
        super(widget);
    }
}
