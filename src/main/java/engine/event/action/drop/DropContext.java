/*
 * Carries the drag's source widget to the Action of the widget it is dropped on. The field is
 * public and can be reassigned.
 */
package engine.event.action.drop;

import engine.event.context.ActionContext;
import engine.widget.image.ImageView;

/** A piece dropped on a widget: the widget it was dragged from. */
public class DropContext extends ActionContext {

    public ImageView source;

    public DropContext(ImageView source) {
        this.source = source;
    }
}
