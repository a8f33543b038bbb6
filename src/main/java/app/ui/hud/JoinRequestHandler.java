/*
 * Sends the player data to the server under message code 8246 when the player's state is 0, or
 * 8247 when it is 2, then closes the shared player info panel; a null player or any other state
 * sends nothing.
 */
package app.ui.hud;

import com.game.app.GameApp;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.item.ItemData;

/**按玩家状态发送对应的请求并关闭信息面板
 */
public final class JoinRequestHandler implements Action {
	private ItemData player;
	
	public JoinRequestHandler(ItemData player){
		this.player=player;
	}
	
	@Override
	public void perform(ActionContext actionContext) {
		if (player != null) {
			switch (player.getState()) {
			case 0:
				// Both branches call prepare and touch before write; the two cases differ only in
				// the message code.
				Packet sendMessage=Packet.create((short)8246);
				player.prepare();
				player.touch();
				sendMessage.write(player);
				GameApp.getInstance().getClient().send(sendMessage);
				PlayerInfoPanel.instance.close();
				break;
			case 2:
				Packet sendMessage2=Packet.create((short)8247);
				player.prepare();
				player.touch();
				sendMessage2.write(player);
				GameApp.getInstance().getClient().send(sendMessage2);
				PlayerInfoPanel.instance.close();
				break;
			
			}

		}
		
		actionContext.finish();
	}
}
