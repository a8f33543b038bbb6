/*
 * Holds the one widget an Action acts on. All four fields always refer to the same ImageView,
 * which is set once in the constructor.
 */
package engine.core.action;

import engine.event.action.Action;
import engine.widget.image.ImageView;

/** An Action bound to the widget it acts on, which its subclasses read under any of four names. */
public abstract class WidgetAction implements Action {

    protected final ImageView widget, view, source, target;

    protected WidgetAction(ImageView widget) {
        this.widget = widget;
        this.view = widget;
        this.source = widget;
        this.target = widget;
    }
}
