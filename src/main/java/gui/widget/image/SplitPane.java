/*
 * Lays panes out in one row. Each added pane is made to fill the height and then added.
 */
package gui.widget.image;

import engine.widget.Panel;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

/** Panes side by side, each as tall as the split pane; a pane that sets no width takes what the others leave. */
public class SplitPane extends Panel {

    public SplitPane() {
        super(Layout.HORIZONTAL);
    }

    @Override
    public void addPane(ImageView pane) {
        pane.fillHeight();
        // A pane with a set width keeps that width; only a wrap-width pane is switched to fill
        // width.
        if (pane.getSizeFlags().wrapWidth) {
            pane.fillWidth();
        }
        add(pane);
    }
}
