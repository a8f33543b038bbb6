/*
 * One row for a team slot: a right-hand toolbar with confirm and cancel buttons or a status label,
 * and a left column with the level, required level, description and a coloured cost line. bind
 * stores the TeamSlot and calls refresh; refresh must come after a slot is bound, since every part
 * reads it. The confirm and cancel listeners send that slot to the server.
 */
package game.ui.team;

import model.config.FeatureSwitch;
import model.team.TeamSlot;
import model.item.ItemCost;

import com.game.app.Game;
import com.game.app.ResourceIds;
import com.calnodor.TooltipText;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.style.fill.ColorFill;
import engine.widget.Button;
import engine.widget.Caption;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.base.Actor;
import engine.widget.style.LayoutStyle;

import app.data.game.GameData;

final class TeamSlotRow extends Panel
{
	private Action confirmListener;
	private Action cancelListener;
	
	
	/**
	 * Builds the layout once. The level, power, description and detail texts set here are replaced
	 * on each refresh.
	 */
	TeamSlotRow(final TeamPanel owner) {
		this.confirmListener = new ConfirmUnitListener(this);
		this.cancelListener = new CancelUnitListener(this);
		this.panel = owner;
		this.setRelativeSize(100, 30);
		final Panel toolbar = new Panel();
		toolbar.setWidth(100);
		toolbar.fillParent();
		toolbar.setAlign(HAlign.Right, VAlign.Center);
		toolbar.setMargin(0, 0, 10, 0);
		this.add(toolbar);
		final Actor bottomLine = new Actor();
		bottomLine.setRelativeWidth(98);
		bottomLine.setAlign(HAlign.Center, VAlign.Bottom);
		bottomLine.setBackground(new ColorFill(-340855));
		bottomLine.setHeight(1);
		this.add(bottomLine);
		(this.confirmButton = new Button(Game.get().text(ResourceIds.CONFIRM))).setSize(100, 36);
		this.confirmButton.setMargin(0, 10, 0, 0);
		toolbar.add(this.confirmButton);
		(this.cancelButton = new Button(Game.get().text(ResourceIds.CANCEL))).setVerticalAlign(VAlign.Bottom);
		this.cancelButton.setMargin(0, 0, 0, 10);
		this.cancelButton.setSize(100, 36);
		toolbar.add(this.cancelButton);
		(this.statusLabel = new Label(Game.get().text(ResourceIds.STATUS), -65536, 20)).setSolid();
		this.statusLabel.setShadowColor(-256);
		this.statusLabel.setBold();
		this.statusLabel.setHorizontalAlign(HAlign.Center);
		toolbar.add(this.statusLabel);
		final Panel urow = new Panel();
		urow.setRelativeSize(70, 100);
		urow.setStyle(LayoutStyle.VERTICAL);
		this.add(urow);
		final Panel topline = new Panel();
		topline.setRelativeSize(100, 30);
		topline.setMargin(0, 5, 0, 0);
		topline.setStyle(LayoutStyle.HORIZONTAL);
		urow.add(topline);
		(this.levelLabel = new Label(Game.get().text(ResourceIds.LEVEL), -16464700, 20)).setVerticalAlign(VAlign.Center);
		this.levelLabel.setMargin(10, 3, 0, 0);
		this.levelLabel.setItalic();
		topline.add(this.levelLabel);
		(this.powerLabel = new Label(Game.get().text(ResourceIds.POWER), -16711936, 20)).setVerticalAlign(VAlign.Center);
		this.powerLabel.setMargin(5, 3, 0, 0);
		this.powerLabel.setItalic();
		topline.add(this.powerLabel);
		(this.hpBar = new Caption(Game.get().text(ResourceIds.DESCRIPTION), -340855, 18)).setRelativeSize(98, 45);
		this.hpBar.setMargin(10, 0, 0, 0);
		urow.add(this.hpBar);
		(this.detailLabel = new Caption(Game.get().text(ResourceIds.DETAIL), -340855, 18)).setMargin(10, 0, 0, 0);
		this.detailLabel.setRelativeWidth(98);
		this.detailLabel.setWrap();
		urow.add(this.detailLabel);
	}
	
	
	public final void refresh() {
		// A locked slot shows only the status label and drops the confirm listener. The cancel
		// button is hidden but keeps any listener set earlier.
		if (this.unit.isLocked()) {
			this.statusLabel.setVisible(true);
			this.confirmButton.setVisible(false);
			this.cancelButton.setVisible(false);
			this.confirmButton.setClickListener(null);
		}
		else {
			this.confirmButton.setVisible(true);
			// Feature switch 99 decides whether cancel is offered. Without it, confirm gets a
			// 25-pixel margin instead of 10.
			if (FeatureSwitch.INSTANCE.isOpen((short)99)) {
				this.cancelButton.setVisible(true);
				this.confirmButton.setMargin(0, 10, 0, 0);
				this.cancelButton.setClickListener(this.cancelListener);
			}
			else {
				this.cancelButton.setVisible(false);
				this.confirmButton.setMargin(0, 25, 0, 0);
			}
			this.statusLabel.setVisible(false);
			this.confirmButton.setClickListener(this.confirmListener);
		}
		this.levelLabel.setText(unit.level());
		// The required level is greyed when the player's own entry for this unit is below it; find
		// must return an entry for unit.id().
		if (GameData.INSTANCE.player().find(unit.id()).level() < unit.requiredLevel()) {
			this.powerLabel.setColor(-7829368);
		}
		else {
			this.powerLabel.setColor(-16711936);
		}
		// The text is the resource prefix, then the required level as an int, then a closing
		// parenthesis.
		this.powerLabel.setText(Game.get().text(ResourceIds.REQUIRED_LEVEL) + (int)unit.requiredLevel() + ")");
		this.hpBar.setText(unit.description());
		final StringBuilder tip = new StringBuilder();
		// Inline @{#...} tokens come before each coloured segment of the caption.
		tip.append("@{#fffacc89}");
		tip.append(Game.get().text(ResourceIds.COST));
		tip.append("@{#FF00AEEF}");
		// categoryNames is indexed by the cost type, so that type must fall within the array.
		tip.append(TooltipText.categoryNames[this.unit.cost().type()]);
		tip.append("@{#FFFFFFFF}");
		tip.append('(');
		final ItemCost cost = GameData.INSTANCE.costOf(this.unit.cost().type());
		// When enough is held, both numbers show the required count in the highlight colour; for
		// example, holding 7 of 5 shows 5/5. Otherwise, holding 3 of 5 shows 3/5 in the colour set
		// before the bracket.
		if (cost.count() >= this.unit.cost().count()) {
			tip.append("@{#FF00FF00}");
			tip.append(this.unit.cost().count());
			tip.append('/');
			tip.append(this.unit.cost().count());
			tip.append("@{#FFFFFFFF}");
		}
		else {
			tip.append(cost.count());
			tip.append('/');
			tip.append(this.unit.cost().count());
		}
		tip.append(')');
		this.detailLabel.setText(tip.toString());
	}
	
	/**
	 * Must run before refresh or either listener is used, since all of them read unit.
	 */
	final void bind(final TeamSlot unit) {
		this.unit = unit;
		this.refresh();
	}
	
	
	/**
	 * The owning TeamPanel, passed to each row on creation.
	 */
	final TeamPanel panel;
	Label statusLabel;
	Button confirmButton;
	Button cancelButton;
	Caption hpBar;
	Caption detailLabel;
	Label levelLabel;
	Label powerLabel;
	/**
	 * The bound slot, read by refresh and by both listeners; it is null until bind.
	 */
	TeamSlot unit;
}
