/*
 * Handles the shop list reply: reads the packet from the event into a new ShopList, stores it on
 * the panel and refills the list through onRun. The context must be a PacketEvent, as it is cast
 * directly.
 */
package app.ui.shop2;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import model.shop.ShopList;

final class ShopRefreshHandler implements Action{
	final ShopPanel panel;
	
	ShopRefreshHandler(ShopPanel panel) {
		this.panel = panel;
	}

	@Override
	public void perform(ActionContext actionContext) {
		Packet sMessage= ((PacketEvent)actionContext).message;
		
		ShopList data= new ShopList();
		sMessage.read(data);
		panel.loadedData= data;
		panel.onRun();
	}


}
