/*
 * Reads the code typed in the shop's id field and, when it is exactly 17 digits, wraps it in a
 * sealed PaymentCode and sends it under message code 16413; anything else only shows the
 * invalid-code toast.
 */
package app.ui.shop2;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.pay.PaymentCode;

final class IdSubmitHandler implements Action{
	final ShopPanel panel;

	IdSubmitHandler(ShopPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void perform(ActionContext actionContext) {
		String code= panel.idField.getText();
		if(!code.matches("^[0-9]{17}$")){
			//只要17位
			GameApp.showToast(GameApp.getInstance().getString(ResourceIds.CODE_INVALID));
		}else{
			PaymentCode data= new PaymentCode();
			data.setCode(code);
			data.seal();
			Packet cmd= Packet.create((short) 16413);
			cmd.write(data);
			GameApp.getInstance().getClient().send(cmd);
		}
		
		
	}
}
