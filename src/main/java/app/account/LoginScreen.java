/*
 * Builds a singleton, centred dialog that asks for a numeric account id. The constructor sets only
 * the layout, size, title and alignment. onInit later adds a bottom row and a centred row: the
 * bottom row holds a confirm button wired to SubmitIdListener and a cancel button wired to the
 * inherited closeAction, and the centred row holds a hint label and the input field. onRun blanks
 * that field each time the dialog runs. SubmitIdListener reads the field through its
 * package-private reference, so onInit must have run before confirm can fire.
 */
package app.account;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import app.controls.TextButton;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.event.action.Action;
import engine.widget.Container;
import engine.widget.Label;
import engine.widget.TextField;
import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;

public final class LoginScreen extends CallbackActor {

	public static final LoginScreen instance = new LoginScreen();

	/**
	 * Holds the editable id input. It stays null until onInit creates it, so reading its text any
	 * earlier throws NullPointerException.
	 */
	TextField statusLabel = null;

	/**
	 * One listener is created with the screen and serves every confirm click.
	 */
	private final Action buttonListener = new SubmitIdListener(this);

	private TextButton confirmButton = null;

	private TextButton cancelButton = null;

	private LoginScreen() {
		setLayout(Layout.DOCK);
		setSize(400, 200);
		setTitle(GameApp.get().getString(ResourceIds.ACCOUNT_ID_TITLE));
		setAlign(HAlign.Center, VAlign.Center);
	}

	@Override
	protected final void onInit() {
		Container buttonPanel = new Container(Arrangement.TRAILING);
		buttonPanel.fillWidth();
		buttonPanel.setHeight(50);
		buttonPanel.setVerticalAlign(VAlign.Bottom);
		confirmButton = new TextButton(GameApp.get().getString(ResourceIds.CONFIRM), 0xFFFFFFFF, 20);
		confirmButton.setOuterPadding(20, 0);
		confirmButton.setInnerPadding(10, 6);
		confirmButton.setVerticalAlign(VAlign.Center);
		confirmButton.setOnClick(buttonListener);
		buttonPanel.add(confirmButton);

		cancelButton = new TextButton(GameApp.get().getString(ResourceIds.CANCEL), 0xFFFFFFFF, 20);
		cancelButton.setOuterPadding(20, 0);
		cancelButton.setInnerPadding(10, 6);
		cancelButton.setVerticalAlign(VAlign.Center);
		// closeAction is inherited from the superclass, so cancel needs no listener of its own.
		cancelButton.setOnClick(closeAction);
		buttonPanel.add(cancelButton);
		add(buttonPanel);

		Container statusPanel = new Container(Arrangement.CENTER);
		statusPanel.fillWidth();
		Label hintLabel = new Label(GameApp.get().getString(ResourceIds.ACCOUNT_ID_LABEL), 0xFFFFFFFF, 20);
		hintLabel.setVerticalAlign(VAlign.Center);
		statusPanel.add(hintLabel);
		statusLabel = new TextField("", 20);
		statusLabel.setVerticalAlign(VAlign.Center);
		statusLabel.setOuterPadding(10, 0);
		statusPanel.add(statusLabel);
		add(statusPanel);
	}

	@Override
	protected final void onRun() {
		statusLabel.setText("");
	}
}
