/*
 * Builds one row of the mission list for a single activity type: an icon, a text column with the
 * activity name, a value line and a description, and a button area where a claim button and a
 * hidden status label share the centre. The constructor chooses the description text by type, and
 * only types 77 and 78 get button text. valueLabel, claimButton and statusLabel stay
 * package-visible so that MissionListPanel.onRun can update them each time it runs.
 */
package app.arena;

import client.activity.catalog.ActivityCatalog;
import client.activity.catalog.PrizePoolHandler;
import client.view.paint.GradientFill;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.TextArea;
import engine.widget.base.Widget;
import engine.widget.layout.Layout;

final class MissionListItem extends Panel {

    final MissionListPanel panel;
    /**
     * Activity type id from MissionCard.slotTypes; MissionListPanel switches on it when
     * refreshing.
     */
    short type;
    TextArea valueLabel;
    Button claimButton;
    Label statusLabel;

    MissionListItem(MissionListPanel panel, short type) {
        this.panel = panel;
        this.type = type;
        setSizePercent(100, 33);
        setMargin(0, 5, 0, 0);
        setBackground(new GradientFill(-16777216, -10663892));
        setLayout(Layout.ROW);
        Widget icon = new Widget();
        icon.setSize(54, 54);
        icon.setMargin(10, 0, 0, 0);
        icon.setVAlign(VAlign.Center);
        icon.setBackground(ActivityCatalog.icon(type));
        addChild(icon);
        Panel textBox = new Panel();
        textBox.setSizePercent(60, 80);
        textBox.setMargin(5, 0, 0, 0);
        textBox.setVAlign(VAlign.Center);
        textBox.setLayout(Layout.VERTICAL);
        addChild(textBox);
        // Type ids index ActivityCatalog.NAMES from 1, so type 78 reads entry 77.
        Label nameLabel = new Label(ActivityCatalog.NAMES[(type - 1)]);
        nameLabel.setFontSize(20);
        nameLabel.setTextColor(-551907);
        nameLabel.pack();
        textBox.addChild(nameLabel);
        // Left empty here; MissionListPanel.onRun fills it with the remaining count or an open
        // notice.
        valueLabel = new TextArea();
        valueLabel.fillWidth();
        valueLabel.pack();
        valueLabel.setTextColor(-1);
        valueLabel.setTextSize(18);
        textBox.addChild(valueLabel);
        TextArea descriptionArea = new TextArea();
        descriptionArea.fillWidth();
        descriptionArea.pack();
        descriptionArea.setTextColor(-6462164);
        descriptionArea.setTextSize(18);
        textBox.addChild(descriptionArea);
        Panel buttonBox = new Panel();
        // The button area takes the width left after the icon and the 60 percent text column.
        buttonBox.fillRemaining();
        addChild(buttonBox);
        claimButton = new Button();
        claimButton.setSize(80, 30);
        claimButton.setAlign(HAlign.Center, VAlign.Center);
        // The handler gets MissionListPanel.instance, not the panel argument, so it is null if
        // this runs during that panel's static setup.
        claimButton.addListener(new PrizePoolHandler(claimButton, type, MissionListPanel.instance));
        buttonBox.addChild(claimButton);
        statusLabel = new Label();
        statusLabel.setFontSize(18);
        statusLabel.setTextColor(-7829368);
        // Aligned to the same centre as claimButton, so the two sit in one place and their
        // visibility decides which one shows.
        statusLabel.setAlign(HAlign.Center, VAlign.Center);
        statusLabel.pack();
        statusLabel.setVisible(false);
        buttonBox.addChild(statusLabel);

        // Types 80 and 82 share one description; 77 also gets its button and no-chances text, and
        // 78 gets claim text. Types outside the six listed keep an empty description.
        switch (type) {
            case 82:
                descriptionArea.setText(GameApp.getInstance().getString(ResourceIds.DESC_80_82));
                break;
            case 77:
                descriptionArea.setText(GameApp.getInstance().getString(ResourceIds.DESC_77));
                claimButton.setText(GameApp.getInstance().getString(ResourceIds.GO));
                statusLabel.setText(GameApp.getInstance().getString(ResourceIds.NO_CHANCES_LEFT));
                break;
            case 78:
                descriptionArea.setText(GameApp.getInstance().getString(ResourceIds.DESC_78));
                claimButton.setText(GameApp.getInstance().getString(ResourceIds.CLAIM));
                break;
            case 80:
                descriptionArea.setText(GameApp.getInstance().getString(ResourceIds.DESC_80_82));
                break;
            case 81:
                descriptionArea.setText(GameApp.getInstance().getString(ResourceIds.DESC_81));
                break;
            case 79:
                descriptionArea.setText(GameApp.getInstance().getString(ResourceIds.DESC_79));
                break;
        }
    }
}
