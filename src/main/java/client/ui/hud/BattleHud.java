/*
 * A single horizontal panel, full width with 6 px padding, built once and holding the shared
 * toggle.
 */
package client.ui.hud;

import engine.widget.Panel;
import engine.widget.layout.Layout;

/** The overlay shown over a battle: a row at the top holding the auto-battle toggle. */
public class BattleHud extends Panel {

    public static final BattleHud instance = new BattleHud();

    private BattleHud() {
        super(Layout.HORIZONTAL);
        fillWidth();
        setPadding(6);
        add(AutoBattleToggle.instance);
    }

    /** Takes the HUD off the screen it is on. */
    public static void dismiss() {
        // Hidden first, then closed, both on the shared instance.
        instance.hide();
        instance.close();
    }
}
