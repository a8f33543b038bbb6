/*
 * Abstract; it binds the action to its source widget by passing that widget unchanged to the
 * widget action constructor.
 */
package gui.event.action;

import engine.core.action.WidgetAction;
import engine.widget.image.ImageView;

/** A widget-bound Action under another name. */
public abstract class SourceAction extends WidgetAction {

    protected SourceAction(ImageView source) {
        super(source);
    }
}
