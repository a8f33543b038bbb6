package app.ui.shop2;

import gui.event.action.Action;
import gui.event.context.ActionContext;
import gui.event.context.message.MessageContext;
import gui.event.packet.Packet;
import model.shop.ShopList;

final class ShopRefreshHandler implements Action{
	final ShopPanel panel;
	
	ShopRefreshHandler(ShopPanel panel) {
		this.panel = panel;
	}

	@Override
	public void perform(ActionContext actionContext) {
		// Assumes it was registered as a message handler, so the context is a MessageContext.
		Packet sMessage= ((MessageContext)actionContext).message;
		
		ShopList data= new ShopList();
		sMessage.read(data);
		panel.loadedData= data;
		// Calls onRun directly so the list refreshes as soon as data arrives.
		panel.onRun();
	}


}
