package gui.widget.image;

import engine.widget.Panel;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

/** Panes side by side, each as tall as the split pane. */
public class SplitPane extends Panel {

    public SplitPane() {
        super(Layout.HORIZONTAL);
    }

    @Override
    public void addPane(ImageView pane) {
        pane.fillHeight();
        add(pane);
    }
}
