/*
 * Builds the friend list popup, a singleton Screen with a close button, a title and a scrolling
 * list. Each time the popup is shown, it registers the 0x4410/0x4411 pair with ReplyWait and sends
 * a 0x4410 request. The 0x4411 reply is routed to FriendListStateHandler, which fills this
 * screen's response, names and list fields.
 */
package app.ui.levelcard;

import app.ui.skin.ImageCache;
import com.game.app.App;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.ReplyWait;
import data.proto.RecordData;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Gravity;
import engine.widget.Label;
import engine.widget.Screen;
import engine.widget.ScrollList;
import engine.widget.layout.Layout;

final class FriendListScreen extends Screen {

    /**
     * This is the only instance, because the constructor is private. It is built during class
     * initialization, so the title string and the images are looked up once, at that moment.
     */
    public static final FriendListScreen instance = new FriendListScreen();

    private FriendListScreen() {
        Button backButton;
        Label titleLabel;

        setSizePercent(60, 80);
        setAlign(HAlign.Center, VAlign.Center);

        setBackground(ImageCache.get(ImageIds.panelBackground));
        setLayout(Layout.FLOW);
        setPadding(0, 0, 0, 10);
        setGravity(Gravity.top);

        // widgets
        // header
        backButton = new Button();
        backButton.setSize(48, 48);
        backButton.setMargin(0, -15, -15, 0);
        backButton.setHAlign(HAlign.Right);
        backButton.setImages(ImageCache.get(ImageIds.closeButton), ImageCache.get(ImageIds.closeButtonPressed), null);
        backButton.setOnClick(new FriendListBackHandler(this));
        add(backButton);

        titleLabel = new Label(App.getInstance().getString(ResourceIds.friendListTitle), -674560, 20);
        titleLabel.fillWidth();
        titleLabel.setHeight(40);
        titleLabel.setMargin(0, -15, 0, 0);
        titleLabel.setTextHAlign(HAlign.Center);
        titleLabel.setTextVAlign(VAlign.Center);
        add(titleLabel);

        // body
        list = new ScrollList();
        list.fillWidth();
        list.fillHeight();
        list.enableScroll();
        list.setPadding(10, 0, 10, 10);
        add(list);

        // get reply
        addMessageListener((short) 0x4411, stateListener);
    }

    @Override
    protected final void onShow() {
        // This runs on every show, so the list is requested again each time the screen opens.
        ReplyWait.expect((short) 0x4410, (short) 0x4411);

        // request remote list
        Packet req = Packet.create((short) 0x4410);
        App.getInstance().getNetwork().send(req);

        super.onShow();
    }

    /**
     * Field initializers run before the constructor body, so this handler already exists when the
     * constructor registers it for 0x4411 replies.
     */
    private Action stateListener = new FriendListStateHandler(this);

    // messages
    RecordData response;
    String[] names;

    // elements
    ScrollList list;
}
