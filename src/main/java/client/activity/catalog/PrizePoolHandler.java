/*
 * The owning window closes first when there is one; only type 77 with a live reward panel opens
 * that panel, and every other case shows a notice.
 */
package client.activity.catalog;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.arena.RewardPanel;
import client.dialog.LayeredWindow;
import engine.event.context.ActionContext;
import engine.widget.Toast;
import engine.widget.image.ImageView;
import ui.event.listener.WidgetListener;

/**
 * A tap on an activity: the list it was in closes, then the treasure draw (type 77) opens, or a
 * notice tells that the activity is open.
 */
public class PrizePoolHandler extends WidgetListener {

    private final short type;
    private final LayeredWindow owner;

    public PrizePoolHandler(ImageView target, short type, LayeredWindow owner) {
        super(target);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext context) {
        if (owner != null) {
            owner.close();
        }
        if (type == 77 && RewardPanel.instance != null) {
            RewardPanel.instance.show();
        } else {
            // The name lookup needs a type from 1 to 82; type 77 with no reward panel also lands
            // here, naming the treasure title.
            Toast.show(ActivityCatalog.NAMES[type - 1] + ": " + GameApp.getInstance().getString(ResourceIds.ACTIVITY_OPEN));
        }
        context.consume();
    }
}
