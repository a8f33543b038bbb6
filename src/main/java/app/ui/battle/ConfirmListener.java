/*
 * Sends the row's member, with result and flags reset, as packet 0x340f and opens a confirmation
 * dialog on the roster panel. The dialog text names the member twice and shows the current tier in
 * its color. The row's CancelListener serves as the dialog button's click action and is also
 * passed to setup.
 */
package app.ui.battle;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import app.ui.prompt.ConfirmDialog;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.widget.Button;

final class ConfirmListener implements Action {
	final TeamRow row;
	ConfirmListener(TeamRow row) { this.row= row; }
	@Override
	public final void perform(ActionContext context) {
		Packet msg= Packet.create( (short)0x340f);
		row.member.resetResult();
		row.member.resetFlags();
		msg.write(row.member);
		
		GameApp.getInstance().getClient().send(msg);		
		
		// The dialog is kept on the roster so that CancelListener and TeamResultListener can later
		// close it and set the field back to null.
		row.owner.popup= new ConfirmDialog();


		StringBuilder sb= new StringBuilder();
		
		sb.append("@{#FFFFFFFF}");
		
		sb.append(GameApp.getInstance().getString(ResourceIds.INVITE_TEXT_START));
		sb.append("@{#FFFFFF00}");
		sb.append(row.member.getName());
		sb.append("@{#FFFFFFFF}");
		sb.append(GameApp.getInstance().getString(ResourceIds.INVITE_TEXT_TIER));
		
		// Tier.colors and Tier.names are both read at Tier.current.index, so both arrays must
		// cover that index.
		sb.append("@{#" + Tier.colors[Tier.current.index] +"}");
		sb.append(Tier.names[Tier.current.index]);

		
		sb.append("@{#FFFFFFFF}");
		sb.append(GameApp.getInstance().getString(ResourceIds.INVITE_TEXT_MIDDLE));
		sb.append("@{#FFFFFF00}");
		sb.append(row.member.getName());
		sb.append("@{#FFFFFFFF}");
		sb.append(GameApp.getInstance().getString(ResourceIds.INVITE_TEXT_END));
		
		Button button= new Button(GameApp.getInstance().getString(ResourceIds.INVITE_CANCEL_BUTTON));
		button.setSize(100,36);
		button.setOnClick(row.cancelListener);
		row.owner.popup.setup(sb.toString(), GameApp.getInstance().getString(ResourceIds.INVITE_DIALOG_TITLE), button, row.cancelListener);
		row.owner.popup.show();		
		
		context.consume();					
	}
}
