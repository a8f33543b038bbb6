/*
 * One of the three rows in ParentScreen's role list: a title label chosen by index and a 215-wide
 * rich-text detail field. ParentScreen.refreshNames calls setRole and setDetail on each row.
 */
package app.ui.levelcard;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.RichText;
import engine.ui.layout.Stack;

final class RoleRowPanel extends Panel {
	private Label roleLabel;
	private RichText detailField;
	String[] roles;
	final ParentScreen owner;

	public RoleRowPanel(ParentScreen owner) {
		super();
		this.owner = owner;
		// Titles are looked up once per row at construction; setRole only indexes this array, so
		// it accepts indexes 0 to 2.
		this.roles = new String[] { GameApp.getInstance().getString(ResourceIds.ROW_TITLE_FIRST),
                GameApp.getInstance().getString(ResourceIds.ROW_TITLE_SECOND), GameApp.getInstance().getString(ResourceIds.ROW_TITLE_THIRD) };
		fillWidth();
		setHeight(100);
		setStack(Stack.TOP);
		roleLabel = new Label("", -406138, 18);
		roleLabel.fillWidth();
		roleLabel.setHeight(30);
		roleLabel.setTextHAlign(HAlign.Center);
		roleLabel.setTextVAlign(VAlign.Center);
		add(roleLabel);
		detailField = new RichText("", 0xffffffff,
				18);
		detailField.setWidth(215);
		detailField.wrapHeight();
		add(detailField);
	}

	public final void setRole(int index) {
		this.roleLabel.setText(this.roles[index]);
	}

	public final void setDetail(String text) {
		this.detailField.setText(text);
	}
}
