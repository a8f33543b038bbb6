/*
 * A singleton dialog that shows the current challenge status: attempts left in the title, score
 * and reward count in the info text, plus two buttons. Only the first button is enabled and
 * clickable. `onRun` rebuilds the texts from `ChallengeManager` and, on its first call, creates a
 * hint bubble anchored to the first button. Select signal 8200 runs `MainMenuRefreshListener`,
 * which re-runs `onRun` and updates the hint. The badge image is loaded on show and released on
 * hide.
 */
package app.ui.panel;

import app.res.ResourceLookup;
import app.text.markup.Markup;
import app.ui.vip.HintBubble;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import logic.event.client.SelectEvent;
import engine.event.action.Action;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.bitmap.BitmapDrawable;
import engine.widget.LabelButton;
import engine.widget.Panel;
import gui.widget.TextBlock;
import engine.widget.image.ImageView;
import engine.widget.layout.ILinear;
import model.challenge.ChallengeManager;
import model.challenge.ChallengeStatus;

public final class MainMenu extends CallbackActor {

    /**
     * Built during class initialisation, so `GameApp`'s instance must exist before `MainMenu` is
     * first touched.
     */
    private static final String[] labels = new String[]{
        GameApp.getInstance().getString(ResourceIds.MAIN_MENU_BUTTON_PRIMARY),
        GameApp.getInstance().getString(ResourceIds.MAIN_MENU_BUTTON_SECONDARY)};
    private TextBlock infoText;
    private TextBlock statusText;
    private LabelButton[] buttons;
    /**
     * Created while the class initialises, after `labels` just above, so the constructor can read
     * it.
     */
    public static MainMenu instance = new MainMenu();
    private ImageView badgeImage;
    private Panel profilePanel;
    private Panel buttonRow;
    HintBubble messageBox;
    private Action refreshListener = new MainMenuRefreshListener(this);
    private Action clickListener = new MainMenuClickListener(this);
    private Action closeListener = new MainMenuCloseListener(this);

    private MainMenu() {
        setPercentSize(70, 45);
        setAlign(HAlign.Center, VAlign.Center);

        profilePanel = new Panel();
        profilePanel.setPercentSize(96, 96);
        profilePanel.setAlign(HAlign.Center, VAlign.Center);
        profilePanel.setLayout(ILinear.VERTICAL_STACK);
        add(profilePanel);

        badgeImage = new ImageView();
        badgeImage.setSize(70, 26);
        badgeImage.setHorizontalAlign(HAlign.Center);
        badgeImage.setMargins(0, 3, 0, 0);
        profilePanel.add(badgeImage);

        Panel h = new Panel();
        h.fillWidth();
        h.setLayout(ILinear.HORIZONTAL_SPLIT);
        profilePanel.add(h);

        Panel v = new Panel();
        v.setPercentSize(70, 100);
        v.setLayout(ILinear.VERTICAL);
        h.add(v);

        TextBlock title = new TextBlock(GameApp.getInstance().getString(ResourceIds.MAIN_MENU_HEADER), -16723201, 20);
        title.fillWidth();
        title.centerText();
        v.add(title);

        infoText = new TextBlock();
        infoText.fillWidth();
        infoText.setMinHeight(48);
        infoText.setColor(-1);
        infoText.setMargins(0, 5, 0, 0);
        infoText.setTextSize(20);
        v.add(infoText);

        statusText = new TextBlock();
        statusText.setHorizontalAlign(HAlign.Right);
        statusText.wrapContent();
        v.add(statusText);

        Panel sp = new Panel();
        sp.setPercentSize(30, 100);
        h.add(sp);

        ImageView idol = new ImageView();
        idol.setAlign(HAlign.Right, VAlign.Center);
        idol.setSize(146, 141);
        // The idol image 147 is loaded once in the constructor and never released here, unlike the
        // badge image 148.
        idol.setBackground(new BitmapDrawable(ResourceLookup.loadImage(147), (byte) 0));
        idol.setMargins(0, 0, 15, 0);
        add(idol);

        buttonRow = new Panel();
        buttonRow.setPercentSize(100, 15);
        buttonRow.setLayout(ILinear.HORIZONTAL);
        buttonRow.setMargins(0, 0, 0, 10);
        buttonRow.setVerticalAlign(VAlign.Bottom);
        add(buttonRow);

        // One button per label; only the second (index 1) gets a 30-pixel left margin to space it
        // from the first.
        buttons = new LabelButton[labels.length];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new LabelButton(labels[i]);
            buttons[i].setSize(100, 36);
            buttons[i].setVerticalAlign(VAlign.Center);
            if (i == 1) {
                buttons[i].setMargins(30, 0, 0, 0);
            }
            buttonRow.add(buttons[i]);
        }
        buttons[0].setOnClick(clickListener);
        // The second button stays disabled and gets no click handler.
        buttons[1].setEnabled(false);
        // Signal 8200 triggers a refresh of the texts and the hint bubble.
        addSignalListener(SelectEvent.create((short) 8200), refreshListener);
    }

    @Override
    public final void onShow() {
        super.onShow();
        // Image 148 is loaded on every show; `onHide` releases it.
        badgeImage.setBackground(new BitmapDrawable(ResourceLookup.loadImage(148), (byte) 0));
    }

    @Override
    public final void onHide() {
        // The background is cleared before the image is released so the view never holds the
        // released bitmap.
        badgeImage.setBackground((Drawable) null);
        super.onHide();
        ResourceLookup.release(148);
    }

    @Override
    public final void onRun() {
        ChallengeStatus pd = ChallengeManager.INSTANCE.status;
        // Attempts left are shown as an int between the prefix and suffix strings, after markup
        // tag 9.
        setTitle(Markup.TAGS[9] + GameApp.getInstance().getString(ResourceIds.MAIN_MENU_TITLE_PREFIX) + (int) pd.getAttemptsLeft() + GameApp.getInstance().getString(ResourceIds.MAIN_MENU_TITLE_SUFFIX));
        StringBuffer buf = new StringBuffer();
        // The score and reward count each sit between `@{...}` markup tags, so `TextBlock` renders
        // them apart from the surrounding text.
        buf.append(GameApp.getInstance().getString(ResourceIds.MAIN_MENU_INFO_PREFIX)).append("@{#ffffff00}");
        buf.append(pd.getScore()).append("@{#ffffffff}");
        buf.append(GameApp.getInstance().getString(ResourceIds.MAIN_MENU_INFO_MIDDLE)).append("@{#ffffff00}");
        buf.append(pd.getRewardCount()).append("@{#ffffffff}");
        buf.append(GameApp.getInstance().getString(ResourceIds.MAIN_MENU_INFO_SUFFIX));
        infoText.setText(buf.toString());
        buttons[0].setHighlighted(true);
        // The bubble is created only on the first run and kept for later runs;
        // `MainMenuRefreshListener` relies on this to reach a non-null `messageBox`.
        if (messageBox == null) {
            messageBox = HintBubble.create();
            messageBox.anchorTo(buttons[0].getBounds());
            add(messageBox);
        }
    }
}
