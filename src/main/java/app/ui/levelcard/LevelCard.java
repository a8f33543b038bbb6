/*
 * Builds a rank card panel for one of three podium places. It holds a FrameCycler spinner pushed
 * down by a top margin, then a stacked panel with the rank caption, a text label filled later
 * through setNumber, and a centered portrait label filled through setIcon. Place 1, shown as No.1,
 * gets a larger inset, margin, font and icon than places 0 and 2.
 */
package app.ui.levelcard;

import app.data.store.Portraits;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.text.TextBlock;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.layout.LayoutType;

import model.role.Entry;

// -------------------------------------------------------------------------

/**
 * 级别卡
 */
final class LevelCard extends Panel
{

	/**
	 * 构造函数，创建级别卡
	 * @param owner 拥有此级别卡的场景
	 * @param level 名次，0、1、2分别显示No.2、No.1、No.3
	 */
	public LevelCard(ParentScreen owner, int level)
	{
		super();
		this.owner = owner;
		this.level = level;

		// Only index 1 gets the wider inset of 40; every other value gets 30.
		if (level == 1)
			setInset(40);
		else
			setInset(30);
		wrapContent();

		// The spinner mode is 1 for the No.1 card and 0 otherwise. Its top margin of 198 against
		// 180 puts it lower on the larger card.
		spinner = new FrameCycler(owner, level == 1 ? 1 : 0);
		spinner.fillWidth();
		spinner.fillHeight();
		spinner.setMargins(0, level == 1 ? 198 : 180, 0, 0);
		spinner.setLayoutAlign(HAlign.Center);
		add(spinner);

		Panel boxCardItem = new Panel();
		boxCardItem.fillParent();
		boxCardItem.setLayout(LayoutType.STACKED);
		this.add(boxCardItem);

		levelText = new Label();
		Label launch = new Label();
		// A level outside 0 to 2 matches no case, so the caption gets no text and neither label
		// gets a size here.
		switch (level)
		{
		case 0:
			launch.setText("No.2");
			launch.setTextSize(18);
			launch.setTextColor(-15868726);
			launch.setMargins(0, 75, 0, 0);
			levelText.setTextSize(18);
			break;
		case 1:
			launch.setText("No.1");
			launch.setTextSize(20);
			launch.setTextColor(-142076);
			launch.setMargins(0, 50, 0, 0);
			levelText.setTextSize(20);
			break;
		case 2:
			launch.setText("No.3");
			launch.setTextSize(18);
			launch.setTextColor(-15868726);
			launch.setMargins(0, 75, 0, 0);
			levelText.setTextSize(18);
			break;
		}
		launch.setOutlineColor(-14808038);
		launch.setLayoutAlign(HAlign.Center);
		boxCardItem.add(launch);

		levelText.setText("");
		levelText.setTextColor(-7602936);
		levelText.setOutlineColor(-14808038);
		levelText.setLayoutAlign(HAlign.Center);
		boxCardItem.add(levelText);

		iconView = new Label();
		// Any level other than 0 and 2 gets the 65-pixel icon, so the No.1 card shows the larger
		// portrait.
		if (level != 0 && level != 2)
			iconView.setSize(65, 65);
		else
			iconView.setSize(50, 50);
		iconView.setLayoutAlign(HAlign.Center);
		iconView.setContentAlign(HAlign.Center);
		iconView.setContentVAlign(VAlign.Center);
		boxCardItem.add(iconView);
	}

	/**
	 * 设置图标，显示该棋子的头像
	 * @param pe 棋子
	 */
	public final void setIcon(Entry pe)
	{
		iconView.setIcon(Portraits.get(pe));
	}

	/**
	 * 设置级别文字
	 * @param val 字符串
	 */
	public final void setNumber(String val)
	{
		levelText.setText(val);
	}

	/**
	 * 卡片所属的场景
	 */
	final ParentScreen owner;

	/**
	 * 级别文字标签
	 */
	private Label levelText;

	/**
	 * 名次，0、1、2分别对应No.2、No.1、No.3
	 */
	int level;

	/**
	 * 显示棋子头像的控件
	 */
	private Label iconView;

	engine.graphics.Drawable title;

	/**
	 * 卡片上的动画
	 */
	FrameCycler spinner;

}
