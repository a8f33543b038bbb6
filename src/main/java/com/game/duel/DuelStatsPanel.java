/*
 * A 240-wide vertical panel of seven labels that shows one fighter's stats as a tooltip beside a
 * row of the owning DuelPanel. showStats picks the attacker for the top row and the defender for
 * any other row, fills the labels from that entry and hands itself to TooltipManager at the row's
 * vertical centre.
 */
package com.game.duel;

import android.graphics.Rect;

import client.ui.skin.SkinLoader;
import app.ui.tooltip.TooltipManager;

import com.game.app.AssetIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.widget.Container;
import engine.widget.Label;
import engine.widget.layout.LayoutMode;

import model.card.Entry;

final class DuelStatsPanel extends Container {
	final DuelPanel owner;

	Label nameLabel;
	Label hpLabel;
	Label levelLabel;
	Label attackLabel;
	Label defenseLabel;
	Label speedLabel;
	Label totalLabel;

	DuelStatsPanel(DuelPanel owner) {
		super();
		this.owner = owner;
		setBackground(SkinLoader.load(AssetIds.panelBackground));
		setWidth(240);
		setSpacing(10);
		setLayout(LayoutMode.VERTICAL);

		nameLabel = new Label(" ", -1, 20);
		nameLabel.fitContent();
		addChild(nameLabel);

		hpLabel = new Label(" ", -1, 20);
		hpLabel.fitContent();
		addChild(hpLabel);

		levelLabel = new Label(" ", -1, 20);
		levelLabel.fitContent();
		addChild(levelLabel);

		attackLabel = new Label(" ", -1, 20);
		attackLabel.fitContent();
		addChild(attackLabel);

		defenseLabel = new Label(" ", -1, 20);
		defenseLabel.fitContent();
		addChild(defenseLabel);

		speedLabel = new Label(" ", -1, 20);
		speedLabel.fitContent();
		addChild(speedLabel);

		totalLabel = new Label(" ", -1, 20);
		totalLabel.fitContent();
		addChild(totalLabel);

		// Height assumes each label is as tall as nameLabel: 20 plus seven rows, so a label height
		// of 24 gives 188.
		setHeight(20 + nameLabel.getHeight() * 7);
	}

	final void showStats(Container row) {
		Entry entry;
		int centerX;
		Rect rect = row.getBounds();
		// Compared by identity. The bottom anchor is moved left from the row centre by this
		// panel's width, 240. owner.match must be set, or reading its entries fails.
		if (row == owner.topRow) {
			entry = owner.match.getAttacker();
			centerX = rect.centerX();
		} else {
			entry = owner.match.getDefender();
			centerX = rect.centerX() - getWidth();
		}
		nameLabel.setText(entry.getName());
		hpLabel.setText(GameApp.get().getString(ResourceIds.hpPrefix) + (int) entry.getHp() + GameApp.get().getString(ResourceIds.hpSuffix));
		levelLabel.setText(GameApp.get().getString(ResourceIds.levelPrefix) + Entry.formatLevel((int) entry.getLevel()));
		attackLabel.setText(GameApp.get().getString(ResourceIds.attackPrefix) + entry.getAttack());
		// The parentheses make the sum numeric before string joining; without them a defense of 5
		// and a bonus of 3 would print as 53.
		defenseLabel.setText(GameApp.get().getString(ResourceIds.defensePrefix) + (entry.getDefense() + entry.getBonusDefense()));
		speedLabel.setText(GameApp.get().getString(ResourceIds.speedPrefix) + (entry.getSpeed() + entry.getBonusSpeed()));
		short bonusTotal = entry.getBonusTotal();
		totalLabel.setText(GameApp.get().getString(ResourceIds.totalPrefix) + (bonusTotal + entry.getTotal()));
		TooltipManager.getInstance().showAtView(this, centerX, rect.centerY());
	}
}
