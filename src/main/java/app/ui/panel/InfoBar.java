/*
 * A singleton panel that shows the current player's progress: a count in the title, plus points
 * and rank in the body. The action button runs ToggleAction, which disables the button and sends a
 * request. onRun reads PlayerState again, re-enables the button, creates the VipPanel child once
 * and stores the rank. A handler registered for message type 8200 runs InfoRefreshAction, which
 * calls onRun and then uses rank and chatWindow.
 */
package app.ui.panel;

import app.item.catalog.ItemCatalog;
import app.ui.vip.VipPanel;

import com.game.app.App;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Panel;
import gui.widget.TextBlock;
import engine.widget.layout.Layouts;

import model.player.PlayerState;
import model.player.ProgressInfo;

import net.proto.codes.MessageType;

public final class InfoBar extends CallbackActor {
	public static InfoBar instance = new InfoBar();
	/**
	 * Updated at the end of each onRun; InfoRefreshAction reads it to build its message.
	 */
	int rank;
	Button actionButton;
	private TextBlock infoLabel;
	/**
	 * Null until the first onRun, which creates it once and adds it as a child.
	 */
	VipPanel chatWindow;
	private Action refreshListener = new InfoRefreshAction(this);
	/**
	 * Despite its name, this holds a ToggleAction, which sends a request rather than closing the
	 * panel.
	 */
	private Action closeListener = new ToggleAction(this);
	
	private InfoBar() {
		this.setTitle(ItemCatalog.names[0x12]);
		setPercentSize(45, 45);
		
		setAlign(HAlign.Center, VAlign.Center);
		
		Panel content = new Panel();
		content.setPercentSize(96, 96);
		content.setAlign(HAlign.Center, VAlign.Center);
		content.setLayout(Layouts.VERTICAL);
		add(content);

		TextBlock titleLabel = new TextBlock(App.getInstance().getString(ResourceIds.INFO_BAR_TITLE), -16723201, 20);
		titleLabel.fillWidth();
		titleLabel.fitHeight();
		content.add(titleLabel);
		
		this.infoLabel = new TextBlock();
		infoLabel.fillWidth();
		infoLabel.setPercentHeight(45);
		infoLabel.setColor(-1);
		infoLabel.setMargin(0, 5, 0, 0);
		infoLabel.setFontSize(20);
		content.add(infoLabel);
		
		Panel actionPanel = new Panel();
		actionPanel.setPercentSize(100, 15);
		actionPanel.setLayout(Layouts.CENTERED);
		content.add(actionPanel);
		
		actionButton = new Button(App.getInstance().getString(ResourceIds.INFO_BAR_ACTION));
		actionButton.setSize(100, 36);
		actionButton.setVerticalAlign(VAlign.Center);
		actionButton.setOnClick(closeListener);
		actionPanel.add(actionButton);
		
		// The refresh action runs whenever the handler for this message type fires, so the panel
		// updates in response to that message.
		registerHandler(MessageType.of((short) 8200), refreshListener);
	}
	@Override
	public final void onRun() {
        ProgressInfo info = PlayerState.current.progress;
        // The count is cast to int before it goes into the title.
        setTitle(ItemCatalog.names[0x12] + App.getInstance().getString(ResourceIds.INFO_COUNT_PREFIX) + (int) info.getCount() + App.getInstance().getString(ResourceIds.INFO_COUNT_SUFFIX));
        StringBuffer buf = new StringBuffer();
        buf.append(App.getInstance().getString(ResourceIds.INFO_TEXT_START)).append("@{#ffffff00}").append(info.getPoints()).append("@{#ffffffff}").append(App.getInstance().getString(ResourceIds.INFO_TEXT_MIDDLE)).append("@{#ffffff00}").append(info.getRank()).append("@{#ffffffff}").append(App.getInstance().getString(ResourceIds.INFO_TEXT_END));
        this.infoLabel.setText(buf.toString());
        // Re-enables the button that ToggleAction disabled, so another request can be sent.
        actionButton.setEnabled(true);
        // The child panel is created only once and starts out holding the action button's text;
        // later refreshes replace that content.
        if (chatWindow == null) {
        	chatWindow = VipPanel.create();
        	chatWindow.setContent(actionButton.getText());
        	add(chatWindow);
        }
        rank = info.getRank();
    }
}
