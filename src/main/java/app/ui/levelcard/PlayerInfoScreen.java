/*
 * Builds the singleton player info popup: a title, two status lines, two ItemSlots separated by a
 * badge image, and a claim button. Showing the popup loads its images and publishes the screen to
 * DuelPanel, and hiding it releases the images. 0x440E state replies go through
 * PlayerInfoStateHandler into refresh. refresh updates only the parts present in the data and
 * wires the slot and claim buttons to their handlers.
 */
package app.ui.levelcard;

import app.res.ResourceLookup;
import app.ui.skin.ImageCache;
import com.game.app.App;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.DuelPanel;
import data.proto.PendingData;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.Image;
import engine.graphics.VAlign;
import engine.style.paint.Sprite;
import engine.widget.Button;
import engine.widget.Container;
import engine.widget.Gravity;
import engine.widget.Label;
import engine.widget.Screen;
import engine.widget.image.ImageView;
import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;

public final class PlayerInfoScreen extends Screen {

    /**
     * This is the only instance, because the constructor is private, so handlers that use instance
     * and handlers that use their owner reach the same object.
     */
    public static final PlayerInfoScreen instance = new PlayerInfoScreen();

    private PlayerInfoScreen() {
        Button backButton;
        Container content;

        setSizePercent(60, 80);
        setAlign(HAlign.Center, VAlign.Center);

        setBackground(ImageCache.get(ImageIds.panelBackground));
        setLayout(Layout.LINEAR);
        setPadding(10, 0, 10, 10);
        setGravity(Gravity.top);

        // widgets
        // header
        backButton = new Button();
        backButton.setSize(48, 48);
        backButton.setMargin(0, -15, -15, 0);
        backButton.setHAlign(HAlign.Right);
        backButton.setImages(ImageCache.get(ImageIds.closeButton), ImageCache.get(ImageIds.closeButtonPressed), null);
        // backListener is set by a field initializer, which runs before this body, so the button
        // gets a non-null action. stateListener is likewise ready when it is registered below.
        backButton.setOnClick(backListener);
        add(backButton);

        nameLabel = new Label("", -674560, 20);
        nameLabel.setMargin(0, -15, 0, 0);
        nameLabel.fillWidth();
        nameLabel.setHeight(40);
        nameLabel.setTextHAlign(HAlign.Center);
        nameLabel.setTextVAlign(VAlign.Center);
        add(nameLabel);

        statusLabel = new Label(App.getInstance().getString(ResourceIds.chooseSlotHint), -1, 18);
        statusLabel.fillWidth();
        statusLabel.setHeight(30);
        statusLabel.setTextHAlign(HAlign.Center);
        statusLabel.setTextVAlign(VAlign.Center);
        add(statusLabel);

        subLabel = new Label("", -1, 18);
        subLabel.fillWidth();
        subLabel.setHeight(30);
        subLabel.setTextHAlign(HAlign.Center);
        subLabel.setTextVAlign(VAlign.Center);
        add(subLabel);

        // body
        content = new Container();
        // The container holds slotOne (40 percent), the badge (20 percent) and slotTwo (40
        // percent), which add up to the container's full width.
        content.setWidthPercent(100);
        content.setHeight(190);
        content.setArrangement(Arrangement.EVEN);
        add(content);

        // item slot 1
        slotOne = new ItemSlot(this);
        content.append(slotOne);

        // badge between the slots
        badge = new ImageView();
        badge.setWidthPercent(20);
        badge.setHeight(70);
        badge.setMargin(0, 15, 0, 0);
        badge.setHAlign(HAlign.Center);
        content.append(badge);

        // item slot 2
        slotTwo = new ItemSlot(this);
        content.append(slotTwo);

        // footer
        button = new Button(App.getInstance().getString(ResourceIds.claimButton));
        // No click action is attached here. refresh sets one only when the reply marks the data
        // claimable.
        button.setSize(120, 36);
        button.setFontSize(20);
        button.setHAlign(HAlign.Center);
        button.setTextVAlign(VAlign.Center);
        add(button);

        // receive state
        addMessageListener((short) 0x440E, stateListener);
    }

    @Override
    protected final void onShow() {
        // The sprites are rebuilt from ResourceLookup on every show. onHide releases ids 1618 and
        // 1635 again.
        badge.setImage(new Sprite(ResourceLookup.load(1618), (byte) 0));
        slotOne.icon.setBackground(new Sprite(ResourceLookup.load(1635), (byte) 0));
        slotTwo.icon.setBackground(new Sprite(ResourceLookup.load(1635), (byte) 0));

        // This publishes the screen and phase 1 as shared static state on DuelPanel before the
        // base show runs.
        DuelPanel.phase = 0x1;
        DuelPanel.activeScene = this;
        super.onShow();
    }

    @Override
    protected final void onHide() {
        ResourceLookup.release(1618);
        // The badge image is cleared after its resource is released, so the next onShow has to set
        // it again, which it does.
        badge.setImage((Image) null);
        ResourceLookup.release(1635);
        super.onHide();
    }

    // refresh listener
    public final void refresh(PendingData data, byte operation) {
        // Each refresh stores the mode. State replies pass owner.mode back in, so they keep the
        // current mode.
        mode = operation;
        playerName = data.getPlayerName();

        // title update
        if (data.hasTitle()) {
            // Each part below changes only when its field is present, so a partial reply leaves
            // the rest of the screen as it was.
            nameLabel.setText(data.getTitle());
        }

        // status update
        if (data.hasMessage()) {
            subLabel.setText(data.getMessage());
        }

        // item update
        if (data.hasFirstItem()) {
            // setItem also shows or hides the slot's button. The selectable check further down
            // runs after it and decides the final visibility.
            slotOne.setItem(data.getFirstItem());
        }

        // item update
        if (data.hasSecondItem()) {
            slotTwo.setItem(data.getSecondItem());
        }

        // claim or apply
        if (data.hasSelectable()) {
            if (data.isSelectable()) {
                slotOne.button.setVisible(true);
                // The handlers are rebuilt on every selectable refresh, carrying the mode and the
                // slot number, 1 or 2, into the request they send.
                slotOne.button.setOnClick(new SlotClickHandler(this, mode, (byte) 1));
                slotTwo.button.setVisible(true);
                slotTwo.button.setOnClick(new SlotClickHandler(this, mode, (byte) 2));
                // update status
                statusLabel.setText(App.getInstance().getString(ResourceIds.chooseSlotHint));
            } else {
                // When the slots are not selectable, both slot buttons are hidden and detached,
                // and both status lines are blanked.
                slotOne.button.setVisible(false);
                slotTwo.button.setVisible(false);
                slotOne.button.setOnClick(null);
                slotTwo.button.setOnClick(null);
                // clear status
                statusLabel.setText("");
                subLabel.setText("");
            }
        }

        // completed update
        if (data.hasClaimable()) {
            if (data.isClaimable()) {
                // When the data is claimable, the button is enabled with the shared claim action.
                // Otherwise it is disabled and its action is removed.
                button.setEnabled(true);
                button.setOnClick(claimListener);
            } else {
                button.setEnabled(false);
                button.setOnClick(null);
            }
        }
    }

    // handlers
    private Action backListener = new PlayerInfoBackHandler(this);
    private Action stateListener = new PlayerInfoStateHandler(this);
    private Action claimListener = new PlayerInfoClaimHandler(this);

    // elements
    Label nameLabel;
    Label statusLabel;
    Label subLabel;
    ItemSlot slotOne;
    ImageView badge;
    ItemSlot slotTwo;
    Button button;

    // temp data
    String playerName;
    /**
     * The mode is set only by refresh. The claim and state handlers read it, and refresh passes it
     * into the slot handlers.
     */
    byte mode;
}
