/*
 * Builds one roster row for a member: a right-aligned button that runs ConfirmListener, and a
 * horizontal row of labels, one per roster header, which RosterPanel.loadRoster fills.
 */
package app.ui.battle;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.layout.LayoutType;
import proto.team.MemberInfo;

final class TeamRow extends Panel {
	final RosterPanel owner;
	MemberInfo member;
	Button actionButton;
	Label []slots;
	private Action confirmListener;
	/**
	 * Package-visible so that ConfirmListener can use it as the popup button's action and also
	 * pass it to setup, so cancelling runs CancelListener for this row.
	 */
	Action cancelListener;
	TeamRow(RosterPanel owner) {
		this.owner= owner;
		
		confirmListener= new ConfirmListener(this);
		cancelListener= new CancelListener(this);
		{
			// Sized from the header array so that the row has as many columns as the header row.
			slots= new Label[RosterPanel.labels.length];
			
			setSizePercent(100,15);
			{
				actionButton= new Button(GameApp.getInstance().getString(ResourceIds.ROSTER_INVITE_BUTTON));
				actionButton.setSize(86,36);
				actionButton.setOnClick(confirmListener);
				actionButton.setAlign(HAlign.Right,VAlign.Center);
				add(actionButton);				
			}
			Panel slotRow= new Panel();
			slotRow.fillParent();
			slotRow.setLayout(LayoutType.HORIZONTAL);
			add(slotRow);
			for(int i= 0; i < slots.length; ++i) {
				slots[i]= new Label("",-1,18);
				slots[i].setSizePercent(15,100);
				slots[i].setTextAlign(HAlign.Center);
				slotRow.add(slots[i]);
			}			
		}
	}	
}
