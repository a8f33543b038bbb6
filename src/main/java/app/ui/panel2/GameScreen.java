/*
 * Builds the singleton draw window. The left side shows a list of records over a hint footer, and
 * the right side holds two radio rows for the count mode, a numeric amount field, the reward list,
 * a highlight toggle and a start button. The listener classes read and write this screen's
 * package-visible fields: stage picks fixed or typed count, highlighted follows the toggle, and
 * state is the DrawData given to setData. sendDraw turns those fields into a DrawData packet with
 * id 12293 and shows a loading overlay. Handlers for keys 12294, 12293 and 4100 route server
 * messages to ResultListener, CloseListener and RewardClickListener.
 */
package app.ui.panel2;

import app.data.player.PlayerManager;
import app.res.ResourceLookup;
import game.ui.image.Images;
import app.ui.skin.ColorBackground;
import game.ui.vip.ProgressPanel;
import app.window.BaseWindow;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import app.ui.prompt.ConfirmDialog;
import com.game.duel.Loading;
import com.game.duel.WindowManager;
import engine.event.core.keys.ServerKey;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.gfx.image.ImageFrame;
import engine.widget.Button;
import engine.widget.InputField;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.ScrollList;
import engine.widget.TextArea;
import engine.widget.WindowLayer;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;
import model.draw.DrawData;
import model.draw.DrawRecord;
import model.draw.DrawRecords;
import net.msg.key.ResponseKey;
import net.msg.key.StatusKey;

import java.util.ArrayList;

public final class GameScreen extends BaseWindow {
    /**
     * Holds the same RecordItem objects that are added to itemList, so addRecords can find and
     * remove the oldest one there.
     */
    ArrayList<RecordItem> recentItems = new ArrayList<>();
    ScrollList itemList;
    Panel footer;
    private Panel controlsLeft;
    ImageView leftIcon;
    private Panel controlsRight;
    ImageView rightIcon;
    InputField amountInput;
    Label totalLabel;
    private ScrollList resultList;
    private Panel modeButtons;
    ImageView modeIcon;
    private Button confirmButton;

    // 0 sends the fixed count 99, 1 sends the count typed into amountInput
    byte stage;
    /**
     * Flipped by ToggleListener and sent with each request. It picks image 0x400 when true and
     * 0x401 when false for modeIcon.
     */
    boolean highlighted;
    /**
     * Set by setData and supplies the request id in sendDraw. PlayListener does nothing while it
     * is null, so setData must run before a draw can start.
     */
    DrawData state;
    /**
     * Source that addRecords reads. While it is null, addRecords changes nothing.
     */
    DrawRecords itemSource;

    /**
     * Created eagerly through the private constructor. The listeners and OptionPager calls refer
     * to this single instance.
     */
    public static GameScreen instance = new GameScreen();

    private Panel listPanel;

    /**
     * Created by PlayListener only for players below VIP level 4 and closed by ConfirmListener.
     */
    ConfirmDialog dialog;

    /**
     * Each listener is built once with this screen as owner, before the constructor body runs, so
     * the widgets wired below get non-null actions.
     */
    private Action rewardListener = new RewardClickListener(this);
    private Action closeListener = new CloseListener(this);
    private Action playListener = new PlayListener(this);

    private Action lowerListener = new LowerListener(this);
    private Action raiseListener = new RaiseListener(this);
    private Action toggleListener = new ToggleListener(this);

    private final Action applyListener = new ApplyListener(this);

    /**
     * ResultListener is only registered as the handler for server key 12294 at the end of the
     * constructor.
     */
    private Action helpListener = new ResultListener(this);

    private GameScreen() {
        super();

        setTitle(GameApp.getInstance().getString(ResourceIds.DRAW_TITLE));
        setAlign(HAlign.Center, VAlign.Center);

        // The window takes 77 by 75 percent of the screen. Inside the horizontal wrapper,
        // listPanel takes 52 percent and infoPanel 45 percent of the width.
        setSizePercent(77, 75);

        setLayer(WindowLayer.top);

        Panel wrapper = new Panel();
        wrapper.setSizePercent(99, 98);
        wrapper.setBackground(new ColorBackground(0xFF000000, 0));
        wrapper.setAlign(HAlign.Center, VAlign.Center);
        wrapper.setLayout(Layout.HORIZONTAL);
        add(wrapper);

        listPanel = new Panel();
        listPanel.setSizePercent(52, 98);
        listPanel.setVAlign(VAlign.Center);
        listPanel.setMargin(5, 5, 0, 0);
        listPanel.setBackground(new ColorBackground(0, 0xFF9D652C));
        wrapper.add(listPanel);

        Panel infoPanel = new Panel();
        infoPanel.setSizePercent(45, 100);
        infoPanel.setLayout(Layout.VERTICAL);
        wrapper.add(infoPanel);

        // itemList and footer both fill the remaining space of listPanel. onShow hides itemList
        // and shows footer, so the hint text shows until records arrive.
        itemList = new ScrollList();
        itemList.fillRemaining();
        itemList.enableScroll();
        listPanel.add(itemList);

        footer = new Panel();
        footer.fillRemaining();
        footer.setLayout(Layout.VERTICAL);
        listPanel.add(footer);

        TextArea panelSplit = new TextArea(GameApp.getInstance().getString(ResourceIds.DRAW_HINT), 0xFF00F3FF, 0x14);
        panelSplit.setWidthPercent(96);
        panelSplit.setMargin(5, 5, 0, 0);
        panelSplit.fitHeight();
        footer.add(panelSplit);

        Label itemCount = new Label(GameApp.getInstance().getString(ResourceIds.DRAW_MODE), 0xFF00FF06, 0x12);
        itemCount.setMargin(10, 8, 0, 0);
        itemCount.fitSize();
        infoPanel.add(itemCount);

        controlsLeft = new Panel();
        controlsLeft.fillWidth();
        controlsLeft.setHeight(35);
        controlsLeft.setMargin(20, 0, 0, 0);
        controlsLeft.setLayout(Layout.HORIZONTAL);
        // Clicking anywhere on this row runs LowerListener, which switches to stage 0. The right
        // row does the same with RaiseListener for stage 1.
        controlsLeft.setOnClick(lowerListener);
        infoPanel.add(controlsLeft);

        leftIcon = new ImageView();
        leftIcon.setSize(30, 30);
        leftIcon.setVAlign(VAlign.Center);
        // The left radio starts on and the right one off, matching the default stage of 0.
        leftIcon.setImage(Images.get(ImageIds.RADIO_ON));
        controlsLeft.add(leftIcon);

        Label controlLabelLeft = new Label(GameApp.getInstance().getString(ResourceIds.DRAW_MAX), 0xFFFFFFFF, 0x12);
        controlLabelLeft.centerText();
        controlLabelLeft.fillHeight();
        controlLabelLeft.setMargin(8, 0, 0, 0);
        controlsLeft.add(controlLabelLeft);

        controlsRight = new Panel();
        controlsRight.fillWidth();
        controlsRight.setHeight(35);
        controlsRight.setMargin(20, 0, 0, 0);
        controlsRight.setLayout(Layout.HORIZONTAL);
        controlsRight.setOnClick(raiseListener);
        infoPanel.add(controlsRight);

        rightIcon = new ImageView();
        rightIcon.setSize(30, 30);
        rightIcon.setVAlign(VAlign.Center);
        rightIcon.setImage(Images.get(ImageIds.RADIO_OFF));
        controlsRight.add(rightIcon);

        Label controlLabelRight = new Label(GameApp.getInstance().getString(ResourceIds.DRAW_TITLE), 0xFFFFFFFF, 0x12);
        controlLabelRight.centerText();
        controlLabelRight.fillHeight();
        controlLabelRight.setMargin(8, 0, 0, 0);
        controlsRight.add(controlLabelRight);

        // The defaults "1" and "5" agree with ApplyListener's price of five gold per draw. The
        // numeric setting keeps the text parseable by ApplyListener and sendDraw.
        amountInput = new InputField("1");
        amountInput.setNumeric();
        amountInput.setSingleLine();
        // Every text change runs ApplyListener, which clamps the value and selects the right
        // radio.
        amountInput.setOnChange(applyListener);
        amountInput.alignCenter();
        amountInput.fillHeight();
        amountInput.showBorder();
        amountInput.setWidth(40);
        controlsRight.add(amountInput);

        Label controlLabel2 = new Label(GameApp.getInstance().getString(ResourceIds.DRAW_TIMES), 0xFFFFFFFF, 0x12);
        controlLabel2.centerText();
        controlLabel2.fillHeight();
        controlsRight.add(controlLabel2);

        totalLabel = new Label("5" + GameApp.getInstance().getString(ResourceIds.GOLD_UNIT));
        totalLabel.setColor(0xFFFFFFFF);
        totalLabel.setFontSize(0x12);
        totalLabel.centerText();
        totalLabel.fillHeight();
        controlsRight.add(totalLabel);

        Panel resultPanel = new Panel();
        resultPanel.setSizePercent(100, 40);
        resultPanel.setLayout(Layout.VERTICAL_FILL);
        infoPanel.add(resultPanel);

        Label resultLabel = new Label(GameApp.getInstance().getString(ResourceIds.DRAW_REWARDS), 0xFFFFFFFF, 0x12);
        resultLabel.setMargin(10, 0, 0, 0);
        resultLabel.fitSize();
        resultPanel.add(resultLabel);

        resultList = new ScrollList();
        resultList.fillHeight();
        resultList.setBackground(new ColorBackground(0, 0xFF9D652C));
        resultList.setMargin(0, 0, 10, 0);
        resultList.enableScroll();
        resultPanel.add(resultList);

        modeButtons = new Panel();
        modeButtons.fillWidth();
        modeButtons.setHeight(35);
        modeButtons.setLayout(Layout.HORIZONTAL);
        modeButtons.setOnClick(toggleListener);
        infoPanel.add(modeButtons);

        modeIcon = new ImageView();
        modeIcon.setSize(32, 32);
        modeIcon.setMargin(10, 0, 0, 0);
        modeIcon.setVAlign(VAlign.Center);
        // The starting icon 0x401 matches highlighted being false. setData and ToggleListener keep
        // the two in step afterwards.
        modeIcon.setImage(new ImageFrame(ResourceLookup.getImage(0x401), (byte) 0));
        modeButtons.add(modeIcon);

        Label modeLabel = new Label(GameApp.getInstance().getString(ResourceIds.DRAW_OPTION), 0xFFFF00DE, 0x12);
        modeLabel.fillHeight();
        modeLabel.setMargin(5, 0, 0, 0);
        modeLabel.centerText();
        modeButtons.add(modeLabel);

        confirmButton = new Button(GameApp.getInstance().getString(ResourceIds.DRAW_START));
        confirmButton.setSize(100, 36);
        confirmButton.setHAlign(HAlign.Center);
        confirmButton.setMargin(0, 7, 0, 0);
        confirmButton.setOnClick(playListener);
        infoPanel.add(confirmButton);

        // Loading.show in sendDraw waits on 12293 and 12294. The 12293 handler, CloseListener,
        // hides the overlay again.
        addHandler(ServerKey.of((short) 12294), helpListener);

        addHandler(ResponseKey.of((short) 12293), closeListener);
        addHandler(StatusKey.of((short) 4100), rewardListener);
    }

    /**
     * Builds and sends one draw request from the current screen fields. The state field must
     * already be set by setData, because its id is read unconditionally.
     */
    void sendDraw() {
        // An active ProgressPanel that is showing is closed as the top window before the overlay
        // appears.
        if (WindowManager.instance.isShowing(ProgressPanel.instance)) {
            if (ProgressPanel.instance.isActive()) {
                WindowManager.closeTop(false);
            }
        }
        Loading.show((short) 12293, (short) 12294);

        DrawData request = new DrawData();
        request.setId(state.getId());
        // For example, stage 1 with "6" in the field sends a count of 6, while stage 0 ignores the
        // field and sends 99.
        if (stage == 0) {
            request.setCount((byte) 99);
        } else {
            request.setCount((byte) Integer.parseInt(amountInput.getText()));
        }
        request.setHighlighted(highlighted);
        // The request is encoded before it is written into the packet, so later changes to its
        // fields would not be sent.
        request.encode();

        Packet msg = Packet.create((short) 12293);
        msg.write(request);
        GameApp.getInstance().getConnection().send(msg);
    }

    // Appends the new records and keeps only the four most recent ones in the list
    void addRecords() {
        // For example, with four items shown, a fifth record makes the size 5. Since 5 - 4 > 0,
        // the oldest item is removed from both the list and recentItems before the new one is
        // added, leaving four.
        if (itemSource != null) {
            DrawRecord[] records = itemSource.getRecords();
            for (int i = 0; i < records.length; i++) {
                RecordItem item = new RecordItem(records[i]);
                recentItems.add(item);
                if (recentItems.size() - 4 > 0) {
                    RecordItem oldest = recentItems.get(0);
                    if (itemList.contains(oldest)) {
                        itemList.remove(oldest);
                    }
                    recentItems.remove(oldest);
                }
                itemList.add(item);
            }
            // The list is laid out once after the whole batch, not per record.
            itemList.relayout();
        }
    }

    /**
     * Loads a draw definition into the screen: the title gets the draw's name, the mode icon is
     * re-synced, a starting amount may be set, and the reward list is rebuilt.
     */
    public void setData(DrawData state) {
        this.state = state;
        setTitle(GameApp.getInstance().getString(ResourceIds.DRAW_TITLE) + "(" + state.getName() + ")");

        // highlighted persists between calls on the singleton, so the icon is refreshed to match
        // it.
        if (highlighted) {
            modeIcon.setImage(new ImageFrame(ResourceLookup.getImage(0x400), (byte) 0));
        } else {
            modeIcon.setImage(new ImageFrame(ResourceLookup.getImage(0x401), (byte) 0));
        }
        // Only when gold / 5 exceeds 5, that is at least 30 gold, is the field preset to 6 draws
        // costing 30. With 29 gold the field keeps its previous text.
        if (PlayerManager.instance.getPlayer().getGold() / 5 > 5) {
            amountInput.setText("6");
            totalLabel.setText("30" + GameApp.getInstance().getString(ResourceIds.GOLD_UNIT));
        }
        resultList.removeAll();
        // Names and counts are read as parallel arrays by index, so counts must have at least as
        // many entries as names. A null names array leaves the list empty.
        String[] fields = state.getItemNames();
        byte[] amounts = state.getItemCounts();
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                Label fieldDetail = new Label(fields[i] + "*" + amounts[i], 0xFFFFCC00, 0x12);
                fieldDetail.fitSize();
                fieldDetail.setMargin(8, 1, 0, 0);
                resultList.add(fieldDetail);
            }
        }
    }

    @Override
    public void onShow() {
        // Each time the window opens, the old records are cleared and the hint footer is shown
        // instead of the list.
        super.onShow();
        itemList.removeAll();
        footer.setVisible(true);
        itemList.setVisible(false);
    }
}
