/*
 * Singleton header panel for the city and its first hero: avatar, name, power, VIP level, upgrade
 * and downgrade values on two buttons, a reputation bar out of 200 and an occupancy rate bar.
 * refreshAll fills every widget from GameData; after that, select events 4096 to 4100 let
 * ButtonStateHandler redraw one widget each, select event 8191 lets RateUpdateHandler rewrite the
 * rate text, and updateRateBar moves the rate bar. Clicks on the avatar, the two buttons and the
 * reputation label open tooltips built by the sibling handlers, which read the package-private
 * widget fields.
 */
package game.ui.vip;

import com.game.app.DrawableIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;

import logic.event.client.SelectEvent;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.event.action.Action;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.Button;
import engine.widget.layout.LayoutMode;
import app.data.game.GameData;
import app.data.store.Portraits;
import game.ui.icon.TextIcon;
import game.ui.image.BarDrawable;
import game.ui.image.Images;
import model.city.City;
import model.city.Entry;
import model.feature.Features;

public final class VipPanel extends Panel {
	public static VipPanel instance = new VipPanel();
	/**
	 * Package-private so handlers in this package can read bounds and set text; titleText and
	 * rateIcon stay private since only this class changes them.
	 */
	Button avatarButton = null;
	private Label titleText = null;
	Label powerText = null;
	Label vipText = null;
	Button leftButton = null;
	Button rightButton = null;
	/**
	 * Field initializers run before the constructor body, so these listeners exist when the
	 * constructor registers them.
	 */
	private Action statListener = new StatTipHandler(this);
	private Action rateListener = new RateUpdateHandler(this);
	private Action buttonListener = new ButtonStateHandler(this);
	Label summaryText;
	BarDrawable iconImage;
	Label rateText;
	private BarDrawable rateIcon;

	private VipPanel() {
		setBackground(Images.get(DrawableIds.vipBackground));
		setSize(215, 105);
		setInsets(5, 0, 0, 0);

		// 头像
		avatarButton = new Button();
		avatarButton.setSize(63, 63);
		avatarButton.setInsets(5, 29, 0, 0);
		avatarButton.setClickListener(new AvatarClickHandler(this));
		this.add(avatarButton);

		// 名称
		titleText = new Label();
		titleText.setSingleLine();
		titleText.setFixedHeight(30);
		titleText.setInsets(75, 25, 0, 0);
		titleText.setTextColor(0xFFFFFFFF);
		titleText.setOutlineColor(0xFF000000);
		titleText.setTextSize(20);
		add(titleText);

		// 体力值
		powerText = new Label();
		powerText.setSize(30, 30);
		powerText.setTextColor(0xFFFFFFFF);
		powerText.setBackground(Images.get(DrawableIds.powerBackground));
		powerText.setTextSize(16);
		powerText.setOutlineColor(0xFF000000);
		powerText.setTextHAlign(HAlign.Center);
		powerText.setTextVAlign(VAlign.Center);
		powerText.setInsets(0, 70, 0, 0);
		this.add(powerText);

		// VIP等级
		vipText = new Label("VIP12", 0xFFFFFF00, 16);
		vipText.wrapContent();
		vipText.setOutlineColor(0xFF000000);
		vipText.setInsets(165, 28, 0, 0);
		this.add(vipText);

		leftButton = new Button();
		leftButton.setSize(56, 25);
		leftButton.setInsets(70, 0, 0, 0);
		// Both buttons carry a TextIcon that refreshAll and ButtonStateHandler cast back from
		// getIcon to set text, so the icon type must stay TextIcon.
		leftButton.setIcon(new TextIcon(0xFFFFFF00));
		leftButton.setClickListener(new UpgradeTipHandler(this));
		add(leftButton);

		rightButton = new Button();
		rightButton.setSize(56, 25);
		rightButton.setInsets(165, 0, 0, 0);
		rightButton.setIcon(new TextIcon(0xFFFFFF00));
		rightButton.setClickListener(new DowngradeTipHandler(this));
		add(rightButton);

		// 声望状况
		summaryText = new Label();
		summaryText.setSize(130, 9);
		summaryText.setInsets(73, 59, 0, 0);
		summaryText.setTextColor(0xFFFFFFFF);
		summaryText.setTextSize(16);
		summaryText.setTextHAlign(HAlign.Center);
		iconImage = new BarDrawable();
		// Reputation is drawn against a fixed maximum of 200, matching the /200 in the label text;
		// the bar serves as the label's background.
		iconImage.setMax(200);
		iconImage.setImage(GameApp.getInstance().getContext().getResources().getDrawable(DrawableIds.reputationBar));
		summaryText.setClickListener(statListener);
		summaryText.setBackground(iconImage);
		add(summaryText);

		// 占据率
		rateText = new Label();
		rateText.setSize(131, 9);
		rateText.setInsets(64, 78, 0, 0);
		rateText.setTextColor(0xFFFFFFFF);
		rateText.setTextSize(16);
		rateText.setTextHAlign(HAlign.Center);
		rateIcon = new BarDrawable();
		// This maximum of 100 is replaced by the hero's capacity in refreshAll and updateRateBar.
		rateIcon.setMax(100);
		rateIcon.setImage(GameApp.getInstance().getContext().getResources().getDrawable(DrawableIds.rateBar));
		rateText.setBackground(rateIcon);
		add(rateText);

		// One listener serves all five select types and tells them apart by the event type.
		this.addActionListener(SelectEvent.of((short) 4096),
				buttonListener);
		this.addActionListener(SelectEvent.of((short) 4097),
				buttonListener);
		this.addActionListener(SelectEvent.of((short) 4098),
				buttonListener);
		this.addActionListener(SelectEvent.of((short) 4099),
				buttonListener);
		this.addActionListener(SelectEvent.of((short) 4100),
				buttonListener);

		// Select event 8191 rewrites only the rate text, not the bar.
		this.addActionListener(SelectEvent.of((short) 8191),
				rateListener);
		this.addActionListener(engine.event.context.net.PacketEvent.obtain((short) 4101), new CardRefreshHandler(this));

	}

	public static String formatCount(int count) {
		// Above 10000 the count is shown in whole ten-thousands with the unit, truncated: 25000
		// becomes 2 plus the unit, 19999 becomes 1; exactly 10000 and anything lower, negatives
		// included, print as plain digits.
		if (count > 10000) {
			return (count / 10000) + GameApp.getInstance().getString(ResourceIds.tenThousandUnit);
		} else {
			return "" + count;
		}
	}

	public final void refreshAll() {
		City city = GameData.instance.getCity();
		// Requires at least one hero; only the first is shown.
		Entry hd = city.getHeroes()[0];

		titleText.setText(hd.getName());

		powerText.setText("" + (int) hd.getPower());

		TextIcon textIcon = (TextIcon) leftButton.getIcon();
		textIcon.setText(formatCount(city.getUpgradeValue()));

		textIcon = (TextIcon) rightButton.getIcon();
		textIcon.setText(formatCount(city.getDowngradeValue()));

		avatarButton.setBackground(Portraits.of(hd));
		vipText.setText("VIP" + (int) city.getVipLevel());

		rateIcon.setMax(hd.getCapacity());
		rateIcon.setProgress(hd.getOccupied());

		iconImage.setProgress(city.getReputation());
		iconImage.setMax(200);

		// 占据率, 保留一位小数
		long x3 = hd.getOccupied() * 100L * 1000L / hd.getCapacity();
		long x2 = x3 / 1000L;
		long x1 = (x3 - x2 * 1000L) / 100L;
        rateText.setText(GameApp.getInstance().getString(ResourceIds.rateLabel) + ":" + x2 + "." + x1 + "%");
        summaryText.setText(GameApp.getInstance().getString(ResourceIds.reputationLabel) + ":"
				+ (int) city.getReputation() + "/200");
	}

	/**
	 * Builds a new panel on each call with one label row per city stat, then sets its height by
	 * hand from the row count.
	 */
	public static Panel createInfoPanel() {
		City city = GameData.instance.getCity();
		Panel panel = new Panel();
		panel.setFixedWidth(170);

		panel.setBackground(Images.get(DrawableIds.panelBackground));
		panel.setLayout(LayoutMode.COLUMN);

		// 行数, 用于计算面板高度
		int y = 6;
		int height = 18;

		Label text;
		text = new Label(GameApp.getInstance().getString(
				ResourceIds.levelLabel)
				+ " " + city.getLevel(), 0xFFFF4E00, height);
		text.setInsets(10, 5, 0, 0);
		text.wrapContent();
		panel.add(text);

		text = new Label(GameApp.getInstance().getString(
				ResourceIds.groupLabel) + " "
				+ (city.getGroupId() > 0 ? city.getGroupName() : GameApp.getInstance().getString(
						ResourceIds.noGroupText)), 0xFF2AFF00, height);
		text.setInsets(10, 0, 0, 0);
		text.wrapContent();
		panel.add(text);

		text = new Label(GameApp.getInstance().getString(
				ResourceIds.countLabel) + " "
				+ city.getCount(), 0xFF00DDFF, height);
		text.setInsets(10, 0, 0, 0);
		text.wrapContent();
		panel.add(text);

		text = new Label(GameApp.getInstance().getString(
				ResourceIds.totalLabel)
				+ " " + city.getTotal(), 0xFF00DDFF, height);
		text.setInsets(10, 0, 0, 0);
		text.wrapContent();
		panel.add(text);

		text = new Label(GameApp.getInstance().getString(ResourceIds.scoreLabel) + " "
				+ city.getScore(), 0xFF00DDFF, height);
		text.setInsets(10, 0, 0, 0);
		text.wrapContent();
		panel.add(text);

		text = new Label(GameApp.getInstance().getString(ResourceIds.firstItemLabel) + " "
				+ GameData.instance.getItem((byte) 8).getAmount(), 0xFF00DDFF, height);
		text.setInsets(10, 0, 0, 0);
		text.wrapContent();
		panel.add(text);
		// The second item row, read like the first by a fixed item id, appears only while feature
		// 7 is open.
		if (Features.instance.isOpen((short) 7)) {
			text = new Label(GameApp.getInstance().getString(
					ResourceIds.secondItemLabel)
					+ " " + GameData.instance.getItem((byte) 9).getAmount(),
					0xFF00DDFF, height);
			text.setInsets(10, 0, 0, 0);
			text.wrapContent();
			panel.add(text);
			y++;
		}

		text = new Label(GameApp.getInstance().getString(
				ResourceIds.upgradeLabel) + " "
				+ city.getUpgradeValue(), 0xFFFFF000, height);
		text.setInsets(10, 0, 0, 0);
		text.wrapContent();
		panel.add(text);
		y++;

		text = new Label(GameApp.getInstance().getString(
				ResourceIds.downgradeLabel) + " "
				+ city.getDowngradeValue(), 0xFFFFF000, height);
		text.setInsets(10, 0, 0, 0);
		text.wrapContent();
		panel.add(text);

		// With feature 7 closed, y is 7, so the height is 8 times the last label's line height
		// plus 10.
		panel.setFixedHeight((y + 1) * text.getLineHeight() + 10);
		return panel;
	}

	/**
	 * Moves only the rate bar to occupied over capacity, leaving the rate text as it was.
	 */
	public final void updateRateBar() {
		City city = GameData.instance.getCity();
		Entry hd = city.getHeroes()[0];
		rateIcon.setMax(hd.getCapacity());
		rateIcon.setProgress(hd.getOccupied());
	}

}
