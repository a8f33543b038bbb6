/*
 * Opens a feature window chosen by the button's feature id. Any chapter panel it came from is
 * closed first. The switch then shows the shop, formation or market singleton, and any other id
 * only raises a toast that starts with the button's own text. The tap is always consumed, so it
 * never reaches widgets under the button.
 */
package app.action;

import app.inventory.ui.ChapterPanel;
import app.inventory.ui.FormationPanel;
import app.inventory.ui.MarketScreen;
import app.inventory.ui.ShopPanel;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Button;
import engine.widget.Toast;

/**
 * A team page button that opens a feature by its id: 29 training, 30 formation level-up, 33 the
 * transfer (the panel it was tapped in closes first). A feature this client has no window for is
 * told as unavailable.
 */
public class FeatureAction implements Action {

    /**
     * Read only for its text, which names the feature in the unavailable toast.
     */
    private final Button button;
    private final short featureId;
    private final ChapterPanel panel;

    public FeatureAction(Button button, short featureId, ChapterPanel panel) {
        this.button = button;
        this.featureId = featureId;
        this.panel = panel;
    }

    @Override
    public void perform(ActionContext context) {
        // Null when the button is not inside a chapter panel; nothing is closed then.
        if (panel != null) {
            panel.close();
        }
        switch (featureId) {
            case 29:
                ShopPanel.instance.show();
                break;
            case 30:
                FormationPanel.INSTANCE.show();
                break;
            case 33:
                MarketScreen.instance.show();
                break;
            default:
                Toast.show(button.getText() + ": " + GameApp.getInstance().getString(ResourceIds.ACTION_UNAVAILABLE));
        }
        context.consume();
    }
}
