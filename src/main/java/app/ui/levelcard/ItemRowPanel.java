/*
 * One row of the ranking list in ParentScreen: rank, name and score labels at 30, 40 and 30
 * percent of the width, matching the column headers built in buildResultPanel.
 * ParentScreen.refreshCards adds the row and then calls bind, which fills the labels from an Entry
 * and makes the underlined name clickable.
 */
package app.ui.levelcard;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.ui.layout.Arrange;
import model.role.Entry;

final class ItemRowPanel extends Panel {
	private Label rankLabel;
	private Label tagLabel;
	private Label scoreLabel;
	final ParentScreen owner;

	public ItemRowPanel(ParentScreen owner) {
		super();
		this.owner = owner;
		fillWidth();
		setHeight(30);
		setArrange(Arrange.ROW_LEFT);
		this.rankLabel = new Label("", -16720678, 18);
		this.rankLabel.setWidthPercent(30);
		this.rankLabel.fillHeight();
		this.rankLabel.setTextHAlign(HAlign.Center);
		this.rankLabel.setTextVAlign(VAlign.Center);
		add(this.rankLabel);
		this.tagLabel = new Label("", -16454912, 18);
		this.tagLabel.setUnderlined(true);
		this.tagLabel.setWidthPercent(40);
		this.tagLabel.fillHeight();
		this.tagLabel.setTextHAlign(HAlign.Center);
		this.tagLabel.setTextVAlign(VAlign.Center);
		add(this.tagLabel);
		this.scoreLabel = new Label("", -1, 18);
		this.scoreLabel.setWidthPercent(30);
		this.scoreLabel.fillHeight();
		this.scoreLabel.setTextHAlign(HAlign.Center);
		this.scoreLabel.setTextVAlign(VAlign.Center);
		add(this.scoreLabel);
	}

	public final void bind(Entry item, int index) {
		this.rankLabel.setText(item.getRank() + "");
		this.tagLabel.setText(item.getName());
		// The score is cast to int before it is turned into text.
		int value = (int) item.getScore();
		this.scoreLabel.setText(value + "");
		// Each bind installs a fresh action carrying this entry and its position in the ranking,
		// which SlotClickAction sends back as the slot.
		this.tagLabel.setOnClick(new SlotClickAction(owner,
				item, index));
	}
}
