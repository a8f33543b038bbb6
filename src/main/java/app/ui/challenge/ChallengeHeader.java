/*
 * Builds a vertical panel that fills 96x98 percent of its parent. A title row holds an outlined
 * title label and a right-aligned button, and HeaderClickListener on that button opens the VIP
 * panel. Below the title row come a 55 px rich-text detail area and a scrolling list. detailLabel
 * and spacer are package-private and start empty.
 */
package app.ui.challenge;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.ListBox;
import engine.widget.Panel;
import engine.widget.RichText;
import app.controls.TextButton;
import gui.widget.layout.BoxLayouts;

public final class ChallengeHeader extends Panel
{
    Label titleLabel;
    RichText detailLabel;
    ListBox spacer;

    ChallengeHeader()
    {
        setSizePercent(96, 98);
        setAlign(HAlign.Center, VAlign.Center);
        setLayout(BoxLayouts.VERTICAL);
        Panel titlePanel = new Panel();
        // The title row takes 10% of the height; the detail area and list follow in the vertical
        // layout.
        titlePanel.setSizePercent(100, 10);
        add(titlePanel);
        
        titleLabel = new Label(GameApp.getInstance().getString(ResourceIds.VIP_HEADER_TITLE), 0xFFE5BB7E, 24);
        titleLabel.setHorizontalAlign(HAlign.Center);
        titleLabel.enableOutline();
        titleLabel.setOutlineColor(0xFF4E422F);
        // autoSize runs after the text and outline are set, so the size fits the final text.
        titleLabel.autoSize();
        titleLabel.setMargins(0, 10, 0, 0);
        titlePanel.add(titleLabel);

        // Fixed at 100x36 and aligned to the right of the title row, with margins keeping it off
        // the edges.
        TextButton challengeButton = new TextButton(GameApp.getInstance().getString(ResourceIds.VIP_HEADER_BUTTON));
        challengeButton.setSize(100, 36);
        challengeButton.setHorizontalAlign(HAlign.Right);
        challengeButton.setMargins(0, 10, 10, 0);
        challengeButton.setOnClick(new HeaderClickListener(this));
        titlePanel.add(challengeButton);

        detailLabel = new RichText("", 0xFF00FF00, 18);
        detailLabel.setWidthPercent(96);
        detailLabel.setHeight(55);
        detailLabel.setHorizontalAlign(HAlign.Center);
        add(detailLabel);

        // Scrolls, so its content can exceed the space left under the detail area.
        spacer = new ListBox();
        spacer.setWidthPercent(96);
        spacer.enableScrolling();
        spacer.setMargins(0, 0, 0, 10);
        add(spacer);
    }
}
