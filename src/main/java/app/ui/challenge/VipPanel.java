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
 * The VIP and recharge window: its recharge button runs the payment chain that the activity
 * handed to the summary panel.
 */
public final class VipPanel extends Screen {

    public static final VipPanel INSTANCE = new VipPanel();

    private VipPanel() {
        setModal(true);
        setSizePercent(80, 90);
        setLayout(Layout.VERTICAL);
        setPadding(10);
        setBackground(new GradientBackground(0xf0202838, 0xffd8e4f8));
        setTitle(GameApp.getInstance().getString(ResourceIds.RECHARGE_TITLE));
        add(ChallengePanel.instance);
        ChallengePanel.instance.setSizePercent(100, 80);
        addMessageListener((short) 13063, new Action() {
            @Override
            public void perform(ActionContext context) {
                ((PacketEvent) context).packet.read(VipData.INSTANCE.getInfo());
                ChallengePanel.instance.updateView();
            }
        });
        Button recharge = new Button(GameApp.getInstance().getString(ResourceIds.RECHARGE_TEXT));
        recharge.setOnClick(new RechargeClickListener());
        add(recharge);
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
        ChallengePanel.instance.unbindImages();
    }
}
