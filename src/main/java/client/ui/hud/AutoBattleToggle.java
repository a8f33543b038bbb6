/*
 * A single toggle, 28 by 28, starting unchecked.
 */
package client.ui.hud;

import engine.widget.CheckIcons;
import engine.widget.image.ImageView;

/** The auto-battle check box of the battle HUD. */
public class AutoBattleToggle extends ImageView {

    public static final AutoBattleToggle instance = new AutoBattleToggle();
    /** The battle mode the toggle was set for. */
    public static byte mode;

    private AutoBattleToggle() {
        setSize(28, 28);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        // Selection and icon change together here, so calling setChecked rather than setSelected
        // alone keeps the picture in step with the state.
        setSelected(checked);
        setContent(checked ? CheckIcons.checked : CheckIcons.unchecked);
    }
}
