/*
 * The result dialog after a battle. setData stores a ResultState and raises the static dirty flag.
 * onRun fills up to five team-member slots, up to three drop icons with touch tooltips and a row
 * of stat labels, and only then wires the OK button. On close, a status of 0 sends a 12289 use
 * request with the result's card id, returns to the main screen, hides the HUD and lowers dirty.
 */
package app.ui.panel2;

import app.data.session.Session;
import app.res.ResourceLookup;
import app.ui.drawable.ColorBoxDrawable;
import app.ui.drawable.ItemIconDrawable;
import app.ui.skin.SkinDrawable;

import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.game.ui.GameHud;
import com.calnodor.TooltipText;

import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.base.Widget;
import engine.widget.layout.Layout;

import model.card.BattleAction;
import model.item.Item;
import model.item.ItemCost;
import model.item.ItemInstance;
import model.player.Player;
import model.player.TeamMember;
import model.result.ResultState;

public final class ResultScreen extends CallbackActor
{
	public static final ResultScreen INSTANCE = new ResultScreen();
	/**
	 * setData sets this flag. It is cleared only when a result with status 0 is closed; any other
	 * status leaves it set.
	 */
	public static boolean dirty = false;

	Action confirmHandler = new ResultConfirmHandler(this);
	
	/**
	 * This must be set through setData before onRun or onClose runs, since both read it directly.
	 */
	private ResultState data;
	private Panel root;
	private Panel headerBox;
	/**
	 * Five team-member slots. Each is a background panel holding the avatar widget and name label
	 * with the same index.
	 */
	private Panel[] itemSlots = new Panel[5];
	private Widget[] itemIcons = new Widget[5];
	private Label[] itemNames = new Label[5];
	
	private Panel heroRow;
	private Widget[] heroIcons = new Widget[3];

	private Panel statBox;

	private Button confirmButton;

	public ResultScreen()
	{
		setSizePercent(70, 75);
		setHorizontalAlign(HAlign.Center);
		setVerticalAlign(VAlign.Center);

		setTitle(GameApp.getInstance().getString(ResourceIds.RESULT_TITLE));

		root = new Panel();
		root.setSizePercent(96, 100);
		root.setHorizontalAlign(HAlign.Center);
		root.setLayout(Layout.COLUMN);
		add(root);


		headerBox = new Panel();
		headerBox.setSizePercent(100, 45);
		headerBox.setMargin(0, 5, 0, 0);
		headerBox.setLayout(Layout.FLOW);
		headerBox.setBackground(new ColorBoxDrawable(-1291845632, -4676225));
		root.add(headerBox);


		for (int i = 0; i < itemSlots.length; i++)
		{
			itemSlots[i] = new Panel();
			itemSlots[i].setSizePercent(32, 46);
			itemSlots[i].setMargin(7, 5, 0, 0);
			itemSlots[i].setBackground(new ColorBoxDrawable(-1291845632, -10067624));
			itemSlots[i].setLayout(Layout.ROW_MIDDLE);
			headerBox.add(itemSlots[i]);

			itemIcons[i] = new Widget();
			itemIcons[i].setVerticalAlign(VAlign.Center);
			itemIcons[i].setMargin(5, 0, 0, 0);
			itemIcons[i].setSize(50, 50);
			itemSlots[i].add(itemIcons[i]);

			itemNames[i] = new Label();
			itemNames[i].setTextColor(-1);
			itemNames[i].setTextSize(18);
			itemNames[i].wrapSize();
			itemNames[i].setVerticalAlign(VAlign.Center);
			itemNames[i].setMargin(0, 15, 0, 0);
			itemSlots[i].add(itemNames[i]);
		}

		heroRow = new Panel();
		heroRow.fillWidth();
		heroRow.setHeight(48);
		heroRow.setMargin(0, 15, 0, 0);
		heroRow.setLayout(Layout.ROW);
		root.add(heroRow);
        

		heroRow.centerChildren();
		Label label = new Label(GameApp.getInstance().getString(ResourceIds.RESULT_DROPS_LABEL));
        label.setFloating();
		label.setTextVerticalAlign(VAlign.Top);
		label.setMargin(0, -10, 0, 0);
		label.setTextColor(0xffffff00);
		label.setTextSize(24);
        label.enableStroke();
		label.setStrokeColor(0xffff0000);
		label.enableShadow();
		heroRow.add(label);


		app.ui.skin.Skins l = SkinDrawable.fromResources(
                ImageIds.ICON_SLOT,
                ImageIds.ICON_SLOT_PRESSED);

		// Every drop icon shares the two-state slot skin and opens its own ItemTipAction tooltip
		// on touch.
		for (int i = 0; i < heroIcons.length; i++)
		{
			heroIcons[i] = new Widget();
			heroIcons[i].setSize(48, 48);
			heroIcons[i].setMargin(5, 0, 0, 0);
			heroIcons[i].setBackground(l);
            heroIcons[i].setTouchable();
            heroIcons[i].setOnTouch(new ItemTipAction(heroIcons[i]));
			heroRow.add(heroIcons[i]);
		}


		statBox = new Panel();
		statBox.setSizePercent(100, 20);
		statBox.setLayout(Layout.ROW);
		statBox.setMargin(65, 10, 0, 0);
		root.add(statBox);


        confirmButton = new Button(GameApp.getInstance().getString(ResourceIds.OK_TEXT));
		confirmButton.setSize(80, 30);
		confirmButton.setHorizontalAlign(HAlign.Right);
		confirmButton.setVerticalAlign(VAlign.Bottom);
		confirmButton.setMargin(0, 0, 5, 5);
		// The button has no action until onRun finds attributes, so OK does nothing before the
		// result is filled in.
		confirmButton.setOnClick(null);
		add(confirmButton);
	}

	public final void setData(ResultState data)
	{
		this.data = data;
		dirty = true;
	}

	@Override
	public final void onClose()
	{
		super.onClose();

		// Example: status 0 sends the request for data.getCardId() and leaves for the main screen;
		// any other status only closes the dialog.
		if (data.getStatus() == 0)
		{
            Packet msg = Packet.create((short) 12289);
			BattleAction battleAction = new BattleAction();
            battleAction.setCardId(data.getCardId());
			battleAction.pack();
            msg.setBody(battleAction);

			GameApp.getInstance().getConnection().send(msg);

			MainScreen.INSTANCE.reload();
			MainScreen.INSTANCE.bringToFront();
			GameHud.reset();
			GameHud.INSTANCE.setVisible(false);

			dirty = false;
		}
	}
	
	@Override
	public final void onRun()
	{
		// Without attributes nothing is refreshed, including the OK wiring.
		if (data.getAttributes() != null)
		{
            Player inventory = Session.INSTANCE.getPlayer();
            TeamMember[] items = inventory.getTeamMembers(inventory.getTeamId());
			// All slots are hidden first, so a smaller team than last time leaves no stale
			// entries. Members then fill slots from index 0 in team order.
			for (int i = 0; i < itemSlots.length; i++)
			{
				itemSlots[i].setVisible(false);
			}
			if (items != null && items.length > 0)
			{
				for (int i = 0; i < items.length; i++)
				{
					itemSlots[i].setVisible(true);
					itemNames[i].setText(items[i].getName());
					itemIcons[i].setBackground(new ImageDrawable(ResourceLookup.loadAvatar(items[i].getAvatarId()), (byte) 0));
				}
			}


			// Drop icons are cleared and hidden the same way. Then one ItemInstance wrapper per
			// dropped item becomes the image that ItemTipAction reads.
			for (int i = 0; i < heroIcons.length; i++)
			{
				heroIcons[i].setImage((Drawable) null);
				heroIcons[i].setVisible(false);
			}
			if (data.getItems() != null)
			{
                Item[] heroItems = data.getItems();
				for (int i = 0; i < heroItems.length; i++)
				{
                    ItemInstance item = new ItemInstance();
					item.setItem(heroItems[i]);
					heroIcons[i].setImage(new ItemIconDrawable(item));
					heroIcons[i].setVisible(true);
				}
			}


			// Stat labels are rebuilt on every run: a title made of the prefix and the category
			// name, then the value. Example: two attributes give four labels, and the second title
			// gets a margin of 10.
			statBox.removeAllChildren();
			if (data.getAttributes() != null)
			{
                ItemCost[] cost = data.getAttributes();

				for (int i = 0; i < cost.length; i++)
				{
					Label titleLabel = new Label(GameApp.getInstance().getString(ResourceIds.RESULT_STAT_PREFIX) + TooltipText.categoryNames[cost[i].getType()]);
					titleLabel.setTextColor(0xff00ff00);
					titleLabel.setTextSize(20);
                    titleLabel.wrapSize();
					if (i > 0)
					{
						titleLabel.setMargin(10, 0, 0, 0);
					}
					statBox.add(titleLabel);

					Label valueLabel = new Label(cost[i].getValue() + "", 0xffffff00, 20);
					valueLabel.wrapSize();
					statBox.add(valueLabel);
				}
			}

			// The button is wired last, so OK only works once the dialog shows data.
			confirmButton.setOnClick(confirmHandler);
		}
	}
}
