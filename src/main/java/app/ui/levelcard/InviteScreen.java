/*
 * Builds the singleton invite popup: a close button, a title, a header line, a scrolling list and
 * a footer with an accept button. Showing the popup sends a 0x4412 request. Both its 0x4413 reply
 * and the 0x4415 reply to the accept button's 0x4414 request go to one InviteStateHandler. That
 * handler writes the first returned line into headerText and the rest into rows, and it decides
 * whether accept is enabled.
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
import engine.widget.Container;
import engine.widget.Gravity;
import engine.widget.Label;
import engine.widget.Screen;
import engine.widget.ScrollList;
import engine.widget.TextLine;
import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;

// screens
final class InviteScreen extends Screen {

    /**
     * This is the only instance, because the constructor is private. It is built at class
     * initialization, so the strings and images are fetched once.
     */
    public static final InviteScreen instance = new InviteScreen();

    private InviteScreen() {
        Button backButton;
        Label titleLabel;
        Container content;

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
        backButton.setOnClick(new InviteBackHandler(this));
        add(backButton);

        titleLabel = new Label(App.getInstance().getString(ResourceIds.inviteTitle), -674560, 20);
        titleLabel.fillWidth();
        titleLabel.setHeight(40);
        titleLabel.setMargin(0, -15, 0, 0);
        titleLabel.setTextHAlign(HAlign.Center);
        titleLabel.setTextVAlign(VAlign.Center);
        add(titleLabel);

        // headerText shows the first reply line below the title.
        headerText = new TextLine("", -16716085, 18);
        add(headerText);

        // body
        list = new ScrollList();
        list.fillWidth();
        // Unlike the other lists, this one takes 70 percent of the height instead of filling it,
        // and the 40-high footer is added after it.
        list.setHeightPercent(70);
        list.enableScroll();
        list.setPadding(10, 0, 10, 10);
        add(list);

        // footer container
        content = new Container();
        content.fillWidth();
        content.setHeight(40);
        content.setArrangement(Arrangement.CENTER);
        add(content);

        // accept button
        acceptButton = new Button(App.getInstance().getString(ResourceIds.inviteAccept), -798976, 18);
        acceptButton.fillWidth();
        acceptButton.setSize(150, 36);
        acceptButton.setTextColor(-16777216);
        acceptButton.setTextHAlign(HAlign.Center);
        acceptButton.setTextVAlign(VAlign.Center);
        acceptButton.setImages(ImageCache.get(ImageIds.buttonNormal), ImageCache.get(ImageIds.buttonPressed), ImageCache.get(ImageIds.buttonDisabled));
        // acceptListener comes from a field initializer, which runs before this constructor body,
        // so it is already set here. The same holds for stateListener below.
        acceptButton.setOnClick(acceptListener);
        content.append(acceptButton);

        // get reply to invite
        addMessageListener((short) 0x4413, stateListener);
        // Both reply codes share one handler because the list reply and the accept reply are
        // decoded the same way.
        addMessageListener((short) 0x4415, stateListener);
    }

    @Override
    protected final void onShow() {
        // Every show requests the list again, registering the 0x4412/0x4413 pair with ReplyWait
        // before sending.
        ReplyWait.expect((short) 0x4412, (short) 0x4413);

        // request list
        Packet req = Packet.create((short) 0x4412);
        App.getInstance().getNetwork().send(req);

        super.onShow();
    }

    private Action acceptListener = new InviteOpenHandler(this);
    private Action stateListener = new InviteStateHandler(this);

    // data
    RecordData response;
    String[] names;

    TextLine headerText;
    ScrollList list;
    Button acceptButton;
}
