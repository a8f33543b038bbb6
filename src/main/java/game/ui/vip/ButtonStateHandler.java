/*
 * Redraws a single widget of the VIP panel when one of the five select events VipPanel registers
 * arrives, reading current values from the city in GameData. Each case sets the same text as the
 * matching step of VipPanel.refreshAll, so a partial refresh and a full one agree.
 */
package game.ui.vip;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import logic.event.client.SelectEvent;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.data.game.GameData;
import game.ui.icon.TextIcon;
import model.city.City;
import model.city.Entry;

final class ButtonStateHandler implements Action {

	final VipPanel vipPanel;
	ButtonStateHandler(VipPanel owner) {
		vipPanel = owner;
	}
	@Override
	public final void onAction(ActionContext ctx) {
		SelectEvent ev = (SelectEvent) ctx;
		City city = GameData.instance.getCity();
		// The first hero is read before the switch, so the city must hold at least one hero even
		// for types that never use it.
		Entry hd = city.getHeroes()[0];

		TextIcon textIcon = null;
		// A type with no case leaves the panel unchanged.
		switch (ev.type) {
		case 4096:
			textIcon = (TextIcon) vipPanel.rightButton.getIcon();
			textIcon.setText(VipPanel.formatCount(city.getDowngradeValue()));
			break;
		case 4097:
			textIcon = (TextIcon) vipPanel.leftButton.getIcon();
			textIcon.setText(VipPanel.formatCount(city.getUpgradeValue()));
			break;
		case 4098:
			vipPanel.powerText.setText("" + (int) hd.getPower());
			break;
		case 4099:
			vipPanel.vipText.setText("VIP" + (int) city.getVipLevel());
			break;
		case 4100:
			vipPanel.iconImage.setProgress(city.getReputation());
			vipPanel.summaryText.setText(GameApp.getInstance().getString(
					ResourceIds.reputationLabel) + ":"
					+ (int) city.getReputation() + "/200");
			break;
		}
	}

}
