/*
 * Builds a card that shows trial progress and a grid of activity slots, one for each entry in
 * slotTypes. The constructor lays out a portrait panel (level text, a progress bar with a text
 * overlay, a progress hint and a fixed title) above a wrapping detail panel of slot panels, all of
 * which start hidden. refresh then reads the player info from GarrisonPanel.instance to fill the
 * texts and bar. It shows only the slots whose activity Activities.current reports open, and
 * updates the chance count for type 77.
 */
package app.arena;

import client.activity.catalog.ActivityCatalog;
import client.activity.catalog.PrizePoolHandler;
import app.ui.common.ProgressBar;
import client.view.common.SkinFactory;
import com.game.app.DrawableIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import proto.garrison.PlayerInfo;
import data.state.Activities;
import ui.style.Background;
import engine.graphics.HAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.TextArea;
import engine.widget.base.Widget;
import engine.widget.layout.Layout;

public final class MissionCard extends Panel {
    /**
     * Activity type ids in display order; MissionListPanel also sizes and orders its items by this
     * array, so index i means the same activity in both.
     */
    public static final short[] slotTypes = {
        77, 78, 82, 80, 81, 79};
    private Panel[] slotPanels;
    private Panel portraitPanel;
    private Panel detailPanel;
    private TextArea rewardLabel;
    private ProgressBar progressBar;
    private Label nameLabel;
    private TextArea infoLabel;

    public MissionCard() {
        // slotPanels[i] always belongs to slotTypes[i], and refresh depends on this pairing.
        slotPanels = new Panel[slotTypes.length];
        setSizePercent(100, 90);
        setLayout(Layout.VERTICAL);

        portraitPanel = new Panel();
        portraitPanel.setSizePercent(90, 35);
        portraitPanel.setHAlign(HAlign.Center);
        portraitPanel.setLayout(Layout.VERTICAL);
        addChild(portraitPanel);

        detailPanel = new Panel();
        detailPanel.setSizePercent(90, 60);
        detailPanel.setMargin(0, 10, 0, 0);
        detailPanel.setHAlign(HAlign.Center);
        detailPanel.setLayout(Layout.WRAP);
        addChild(detailPanel);
        rewardLabel = new TextArea();
        rewardLabel.fillWidth();
        rewardLabel.wrapHeight();
        rewardLabel.setTextSize(24);
        portraitPanel.addChild(rewardLabel);
        Panel tempPanel = new Panel();
        tempPanel.fillWidth();
        tempPanel.setHeightPercent(30);
        tempPanel.setMargin(0, 5, 0, 0);
        progressBar = new ProgressBar();
        // A placeholder maximum; refresh replaces it with the required count.
        progressBar.setMax(100);
        int barResId = DrawableIds.PROGRESS_BAR;
        progressBar.setBarImage(GameApp.getInstance().getActivity().getResources().getDrawable(barResId));
        // The progress bar is drawn as this panel's background with the frame as its foreground,
        // so nameLabel, added below, sits on top of the bar.
        tempPanel.setBackground(progressBar);
        tempPanel.setForeground(SkinFactory.create(DrawableIds.PROGRESS_FRAME));
        portraitPanel.addChild(tempPanel);
        nameLabel = new Label();
        nameLabel.fillParent();
        nameLabel.setTextColor(-1);
        nameLabel.setFontSize(16);
        nameLabel.setTextAlign(HAlign.Center);
        tempPanel.addChild(nameLabel);
        infoLabel = new TextArea();
        infoLabel.fillWidth();
        infoLabel.wrapHeight();
        infoLabel.setTextSize(18);
        portraitPanel.addChild(infoLabel);
        Label titleLabel = new Label(GameApp.getInstance().getString(ResourceIds.TRIAL_HINT), -6462164, 20);
        titleLabel.setMargin(0, 30, 0, 0);
        titleLabel.pack();
        portraitPanel.addChild(titleLabel);
        // Each slot panel gets the icon widget as child 0 and the name label as child 1; refresh
        // fetches the label by that index, so this order must not change.
        for (int i = 0; i < slotPanels.length; i++) {
            slotPanels[i] = new Panel();
            slotPanels[i].setSizePercent(20, 50);
            slotPanels[i].setLayout(Layout.VERTICAL);
            Widget slotButton = new Widget();
            slotButton.setSize(56, 56);
            slotButton.setHAlign(HAlign.Center);
            slotPanels[i].addChild(slotButton);
            // Types are 1-based in ActivityCatalog.NAMES, so type 77 reads index 76.
            Label slotLabel = new Label(ActivityCatalog.NAMES[(slotTypes[i] - 1)]);
            slotLabel.setFontSize(18);
            slotLabel.setTextColor(-6462164);
            slotLabel.fillWidth();
            slotLabel.wrapHeight();
            slotLabel.setTextAlign(HAlign.Center);
            slotPanels[i].addChild(slotLabel);
            // Only 77, 78 and 79 set an icon here; the other types keep a blank icon widget.
            switch (slotTypes[i]) {
                case 77:
                    slotButton.setBackground(ActivityCatalog.icon((short) 77));
                    break;
                case 78:
                    slotButton.setBackground(ActivityCatalog.icon((short) 78));
                    break;
                case 79:
                    slotButton.setBackground(ActivityCatalog.icon((short) 79));
            }
            slotPanels[i].setBackground((Background) null);
            slotPanels[i].addListener(new PrizePoolHandler(slotPanels[i], slotTypes[i], null));
            slotPanels[i].setMargin(25, 15, 0, 0);
            detailPanel.addChild(slotPanels[i]);
            // Hidden until refresh finds the activity open.
            slotPanels[i].setVisible(false);
        }
    }

    /**
     * Reads GarrisonPanel.instance.getPlayerInfo() and Activities.current, so both must be set
     * before this is called.
     */
    public final void refresh() {
        PlayerInfo localPlayerInfo = GarrisonPanel.instance.getPlayerInfo();
        // With current 3 and required 10, the overlay reads the prefix followed by 3/10.
        nameLabel.setText(GameApp.getInstance().getString(ResourceIds.TRIAL_PROGRESS_PREFIX) + localPlayerInfo.getCurrent() + "/" + localPlayerInfo.getRequired());
        rewardLabel.setText(GameApp.getInstance().getString(ResourceIds.TRIAL_LEVEL_PREFIX) + "@{#ffffff00}" + ((int) localPlayerInfo.getLevel()) + GameApp.getInstance().getString(ResourceIds.UNIT_SUFFIX));
        // The bar is given current against a max of required, for example 3 against 10.
        progressBar.setMax(localPlayerInfo.getRequired());
        progressBar.setProgress(localPlayerInfo.getCurrent());
        StringBuffer localStringBuffer = new StringBuffer();
        // The hint shows how many more are needed and the next level: with current 3, required 10
        // and level 4, it appends 7 and then 5.
        localStringBuffer.append(GameApp.getInstance().getString(ResourceIds.TRIAL_NEXT_PREFIX)).append(localPlayerInfo.getRequired() - localPlayerInfo.getCurrent()).append(GameApp.getInstance().getString(ResourceIds.TRIAL_NEXT_MIDDLE)).append(localPlayerInfo.getLevel() + 1).append(
                GameApp.getInstance().getString(ResourceIds.UNIT_SUFFIX));
        infoLabel.setText(localStringBuffer.toString());
        for (int i = 0; i < slotTypes.length; i++) {
            // Visibility is recomputed for every slot on each call, so a slot whose activity
            // closes is hidden again.
            if (Activities.current.isOpen(slotTypes[i])) {
                slotPanels[i].setVisible(true);
                switch (slotTypes[i]) {
                    case 77:
                        Label slotLabel = (Label) slotPanels[i].getChildren().get(1);
                        // With chances above zero, the label becomes the name plus an opening
                        // bracket, the count and the chances suffix; at zero or less, the empty
                        // suffix is used instead.
                        if (Activities.current.treasure.getChances() > 0) {
                            slotLabel.setText(ActivityCatalog.NAMES[(slotTypes[i] - 1)] + "(" + ((int) Activities.current.treasure.getChances()) + GameApp.getInstance().getString(ResourceIds.CHANCES_SUFFIX));
                        } else {
                            slotLabel.setText(ActivityCatalog.NAMES[(slotTypes[i] - 1)] + GameApp.getInstance().getString(ResourceIds.ACTIVITY_EMPTY_SUFFIX));
                        }
                        break;
                }
            } else {
                slotPanels[i].setVisible(false);
            }
        }
    }
}
