/*
 * A single window is built once at class load: 90 percent of the screen each way, with a close
 * button and the panel filling it.
 */
package c.i.ranking;

import app.ui.style.GradientBackground;

import engine.widget.Screen;

/** The window of the equipment upgrade panel: the heroes as the game session holds them. */
public final class RankWindow extends Screen {

    public static final RankWindow instance = new RankWindow();

    private final RankPanel panel = new RankPanel();

    private RankWindow() {
        setSizePercent(90, 90);
        setBackground(new GradientBackground(0xff203040));
        showCloseButton();
        panel.fillParent();
        add(panel);
    }

    @Override
    protected void onShow() {
        // Every show reloads the list, so it reflects the session at that moment.
        panel.refreshList();
    }
}
