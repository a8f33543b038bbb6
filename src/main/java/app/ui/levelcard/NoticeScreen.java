/*
 * Builds the singleton notice popup: a close button, a title, and a ScrollList holding one
 * wrapping TextArea. Each show sends a 0x4418 request, and NoticeStateHandler puts the message
 * from the 0x4419 reply into messageText.
 */
package app.ui.levelcard;

import app.ui.skin.ImageCache;
import com.game.app.App;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.ReplyWait;
import data.proto.PendingData;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Gravity;
import engine.widget.Label;
import engine.widget.Screen;
import engine.widget.ScrollList;
import engine.widget.TextArea;
import engine.widget.layout.Layout;

public final class NoticeScreen extends Screen {

    /**
     * This is the only instance, given the private constructor. It is built at class
     * initialization, so the title string is read once.
     */
    public static final NoticeScreen instance = new NoticeScreen();

    private NoticeScreen() {
        Button backButton;
        Label titleLabel;
        ScrollList textpane;
        TextArea content;

        setSizePercent(60, 80);
        setAlign(HAlign.Center, VAlign.Center);

        setBackground(ImageCache.get(ImageIds.panelBackground));
        setLayout(Layout.FLOW);
        setPadding(10, 0, 10, 10);
        setGravity(Gravity.top);

        // widgets
        // header
        backButton = new Button();
        backButton.setSize(48, 48);
        backButton.setMargin(0, -15, -15, 0);
        backButton.setHAlign(HAlign.Right);
        backButton.setImages(ImageCache.get(ImageIds.closeButton), ImageCache.get(ImageIds.closeButtonPressed), null);
        backButton.setOnClick(new NoticeBackHandler(this));
        add(backButton);

        titleLabel = new Label(App.getInstance().getString(ResourceIds.noticeTitle), -674560, 20);
        // Unlike the titles of the other popups, this one wraps its width instead of filling it.
        titleLabel.wrapWidth();
        titleLabel.setHeight(40);
        titleLabel.setMargin(0, -15, 0, 0);
        titleLabel.setTextHAlign(HAlign.Center);
        titleLabel.setTextVAlign(VAlign.Center);
        add(titleLabel);

        // scrolling text pane
        textpane = new ScrollList();
        textpane.fillWidth();
        textpane.fillHeight();
        add(textpane);

        // body
        content = new TextArea("", -1, 18);
        content.fillWidth();
        // The text wraps at the pane's full width.
        content.wrapText();
        textpane.append(content);
        // The TextArea is kept as a field because the reply handler sets the notice text through
        // it.
        messageText = content;

        // get reply
        addMessageListener((short) 0x4419, listener);
    }

    @Override
    protected final void onShow() {
        // The request is sent again on each show, after registering the 0x4418/0x4419 pair with
        // ReplyWait.
        ReplyWait.expect((short) 0x4418, (short) 0x4419);

        // request notice info
        Packet req = Packet.create((short) 0x4418);
        App.getInstance().getNetwork().send(req);

        super.onShow();
    }

    /**
     * This is created by a field initializer, which runs before the constructor body, so it is
     * non-null when the constructor registers it.
     */
    private Action listener = new NoticeStateHandler(this);

    // messages
    PendingData data;

    // elements
    TextArea messageText;
}
