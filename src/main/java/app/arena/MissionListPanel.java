/*
 * Holds one shared mission list panel, created in the static block, that lists one MissionListItem
 * for each entry of MissionCard.slotTypes in a vertical scroll list. onRun refreshes the items
 * from Activities.current.treasure. When that is still null, it sends request 12585 and relies on
 * the listener registered for reply 12586. Only items whose activity is open are shown, and each
 * visible item's texts are updated according to its type.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.game.duel.PendingRequests;
import data.state.Activities;
import engine.core.net.Packet;
import engine.event.context.net.PacketEvent;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.ScrollList;

// Bảng nhiệm vụ
public final class MissionListPanel extends CallbackActor {

    /**
     * Set once by the static block below, after the constructor returns.
     */
    public static MissionListPanel instance;
    private MissionListItem[] cards;
    private ScrollList cardList;

    // Phương thức khởi tạo
    private MissionListPanel() {
        // cards[i] is built for MissionCard.slotTypes[i], so both arrays share length and order.
        cards = new MissionListItem[MissionCard.slotTypes.length];
        setSizePercent(60, 70);
        setAlign(HAlign.Center, VAlign.Center);
        setTitle(GameApp.getInstance().getString(ResourceIds.MISSION_LIST_TITLE));
        cardList = new ScrollList();
        cardList.setSizePercent(98, 96);
        cardList.setAlign(HAlign.Center, VAlign.Center);
        cardList.setVertical(true);
        addChild(cardList);
        for (int i = 0; i < cards.length; i++) {
            cards[i] = new MissionListItem(this, MissionCard.slotTypes[i]);
            cardList.addChild(cards[i]);
        }
        // Reply type 12586 is passed to an ActivitiesListener bound to this panel.
        addEventListener(PacketEvent.type((short) 12586), new ActivitiesListener(this));
    }

    @Override
    public final void onRun() {
        // With no treasure state yet, nothing is drawn; the request is paired with its reply type
        // through PendingRequests.expect before it is sent.
        if (Activities.current.treasure == null) {
            PendingRequests.expect((short) 12585, (short) 12586);
            Packet localMessage = Packet.create((short) 12585);
            GameApp.getInstance().getConnection().send(localMessage);
        } else {
            for (int i = 0; i < MissionCard.slotTypes.length; i++) {
                // Because cards follow slotTypes order, cards[i].type equals slotTypes[i]; for
                // example, i = 0 gives type 77.
                if (Activities.current.isOpen(MissionCard.slotTypes[i])) {
                    MissionListItem localMissionCard = cards[i];
                    switch (localMissionCard.type) {
                        case 77:
                            // For type 77 with 3 chances, the value reads the remaining prefix, 3
                            // and the times suffix.
                            localMissionCard.valueLabel.setText(GameApp.getInstance().getString(ResourceIds.REMAINING_PREFIX)
                                    + ((int) Activities.current.treasure.getChances())
                                    + GameApp.getInstance().getString(ResourceIds.TIMES_SUFFIX));
                            // The button and status label follow whether any chances remain.
                            localMissionCard.claimButton.setVisible(Activities.current.treasure.getChances() != 0);
                            localMissionCard.statusLabel.setVisible(Activities.current.treasure.getChances() == 0);
                            break;
                        case 78:
                            // Only the button text changes for type 78; its value line stays as it
                            // was.
                            if (Activities.current.treasure.isClaimed()) {
                                localMissionCard.claimButton.setText(GameApp.getInstance().getString(ResourceIds.CLAIMED));
                            } else {
                                localMissionCard.claimButton.setText(GameApp.getInstance().getString(ResourceIds.CLAIM));
                            }
                            break;
                        // Types 79 to 82 only mark the activity as open.
                        case 80:
                            localMissionCard.valueLabel.setText(GameApp.getInstance().getString(ResourceIds.ACTIVITY_OPEN));
                            break;
                        case 81:
                            localMissionCard.valueLabel.setText(GameApp.getInstance().getString(ResourceIds.ACTIVITY_OPEN));
                            break;
                        case 82:
                            localMissionCard.valueLabel.setText(GameApp.getInstance().getString(ResourceIds.ACTIVITY_OPEN));
                            break;
                        case 79:
                            localMissionCard.valueLabel.setText(GameApp.getInstance().getString(ResourceIds.ACTIVITY_OPEN));
                            break;
                    }
                    // Items for closed activities are hidden on each run, so the list only shows
                    // open ones.
                    cards[i].setVisible(true);
                } else {
                    cards[i].setVisible(false);
                }
            }
        }
    }

    static {
        MissionListPanel.instance = new MissionListPanel();
    }
}
