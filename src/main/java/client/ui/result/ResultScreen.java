/*
 * One framed window, 60 percent wide with 16 px padding and a close button.
 */
package client.ui.result;

import engine.widget.Screen;
import engine.widget.style.FrameStyle;

/** The window with a battle's result figures, opened after the battle when one is pending. */
public class ResultScreen extends Screen {

    public static final ResultScreen instance = new ResultScreen();
    /** A result waits to be shown. */
    public static boolean pending;

    private ResultScreen() {
        setFrameStyle(FrameStyle.DEFAULT);
        setWidthPercent(60);
        setPadding(16);
        showCloseButton();
    }

    @Override
    protected void onOpen() {
        // Opening clears the pending flag before adding the shared result panel as content.
        pending = false;
        add(ResultPanel.instance);
    }
}
