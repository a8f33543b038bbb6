/*
 * Builds the recharge window once, as a small modal screen with two buttons stacked vertically:
 * recharge first, then close.
 */
package app.ui.challenge;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.ui.style.GradientBackground;
import engine.widget.Button;
import engine.widget.Screen;
import engine.widget.layout.Layout;

/**
 * The recharge window that the VIP summary's big button and the reward header's button open: its
 * recharge button runs the payment chain that the activity handed to the summary panel.
 */
public final class VipPanel extends Screen {

    /**
     * Created eagerly with the class, and the private constructor makes this the only instance.
     */
    public static final VipPanel INSTANCE = new VipPanel();

    private VipPanel() {
        setModal(true);
        setSizePercent(40, 45);
        setLayout(Layout.VERTICAL);
        setPadding(10);
        setBackground(new GradientBackground(0xf0202838, 0xffd8e4f8));
        setTitle(GameApp.getInstance().getString(ResourceIds.RECHARGE_TITLE));
        Button recharge = new Button(GameApp.getInstance().getString(ResourceIds.RECHARGE_TEXT));
        // The listener holds no reference to this window; when clicked it reaches the chain
        // through ChallengePanel.instance.
        recharge.setOnClick(new RechargeClickListener());
        add(recharge);
        Button close = new Button(GameApp.getInstance().getString(ResourceIds.CLOSE_ACTION));
        // Passes this window, so the click closes the recharge window and no other.
        close.setOnClick(new VipCloseListener(this));
        add(close);
    }
}
