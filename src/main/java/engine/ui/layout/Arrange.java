package engine.ui.layout;

import engine.widget.layout.Arrangement;

/** The arrangements under another name. */
public class Arrange extends Arrangement {

    private Arrange() {
        super(ROW);
    }
}
