package app.dialog;

import engine.widget.Screen;

/** A window under another name. */
public class BaseDialog extends Screen {

    public BaseDialog() {
        super();
    }
}
