/*
 * Builds the VIP window once, as a modal screen around ChallengePanel.instance with a close button
 * underneath. Opening it binds the panel's images and sends the request; the 13063 reply is
 * decoded and the panel rebuilt. Closing unbinds the images again.
 */
package app.ui.challenge;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.data.cache.VipData;
import app.ui.style.GradientBackground;
import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.widget.Button;
import engine.widget.Screen;
import engine.widget.layout.Layout;

/**
 * The VIP window: the summary panel (its reward icon puts the reward header in its place), whose
 * big button, like the header's, opens the recharge window VipPanel.
 */
public final class SummaryWindow extends Screen {

    /**
     * Created eagerly with the class, and the private constructor keeps it the only instance.
     */
    public static final SummaryWindow INSTANCE = new SummaryWindow();

    private SummaryWindow() {
        setModal(true);
        setSizePercent(80, 90);
        setLayout(Layout.VERTICAL);
        setPadding(10);
        setBackground(new GradientBackground(0xf0202838, 0xffd8e4f8));
        setTitle(GameApp.getInstance().getString(ResourceIds.VIP_TITLE));
        add(ChallengePanel.instance);
        // The panel takes 88% of the height, so the close button, added after it in the vertical
        // layout, fits below.
        ChallengePanel.instance.setSizePercent(100, 88);
        addMessageListener((short) 13063, new Action() {
            @Override
            public void perform(ActionContext context) {
                ((PacketEvent) context).packet.read(VipData.INSTANCE.getInfo());
                ChallengePanel.instance.updateView();
            }
        });
        Button close = new Button(GameApp.getInstance().getString(ResourceIds.CLOSE_ACTION));
        close.setOnClick(new VipCloseListener(this));
        add(close);
    }

    /** Loads the summary's bitmaps and asks the server (13062) for the VIP state, answered by 13063. */
    @Override
    protected void onOpen() {
        ChallengePanel.instance.bindImages();
        GameApp.getInstance().getConnection().send(Packet.create((short) 13062));
    }

    @Override
    protected void onClose() {
        // Undoes the bindImages call made in onOpen.
        ChallengePanel.instance.unbindImages();
    }
}
