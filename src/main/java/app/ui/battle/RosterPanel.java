/*
 * Builds a singleton dialog that lists team members in four columns under a header row. loadRoster
 * rebuilds one TeamRow per member, and the rows' listeners open and close the shared popup field.
 * Packets of type 0x3410 are routed to TeamResultListener, which also closes that popup.
 */
package app.ui.battle;

import app.dialog.BaseDialog;
import app.ui.style.GradientBackground;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import app.ui.prompt.ConfirmDialog;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.ListView;
import engine.widget.Panel;
import engine.widget.TitlePosition;
import engine.widget.layout.LayoutType;
import proto.team.Entry;
import proto.team.MemberInfo;
import proto.team.MemberList;

public final class RosterPanel extends BaseDialog {
	/**
	 * The header texts are read once, when the class loads, so GameApp must already provide
	 * strings by then. The array's length also sets the number of slot labels in each TeamRow.
	 */
	static final String[] labels= {
		GameApp.getInstance().getString(ResourceIds.ROSTER_HEADER_NAME),
		GameApp.getInstance().getString(ResourceIds.ROSTER_HEADER_LEVEL),
		GameApp.getInstance().getString(ResourceIds.ROSTER_HEADER_JOB),
		GameApp.getInstance().getString(ResourceIds.ROSTER_HEADER_GUILD) };		
	
	public static RosterPanel instance= new RosterPanel();
	
	ListView itemList;
	private Action closeListener;
	ConfirmDialog popup;
	RosterPanel() {		
		closeListener= new TeamResultListener(this);
		
		setSizePercent(60,60);
		setAlign(HAlign.Center,VAlign.Center);
		setTitle(GameApp.getInstance().getString(ResourceIds.ROSTER_TITLE));
		
		setTitlePosition(TitlePosition.top);
		Panel listPanel= new Panel();
		listPanel.setLayout(LayoutType.VERTICAL);
		listPanel.setSizePercent(99,99);
		listPanel.setAlign(HAlign.Center,VAlign.Center);
		listPanel.setBackground(new GradientBackground(0xE3000000, 0xFF987744));
		this.add(listPanel);
			Panel rowPanel= new Panel();
			rowPanel.setSizePercent(100,15);
			rowPanel.setLayout(LayoutType.HORIZONTAL);
			listPanel.add(rowPanel);
				// Each header label takes 15% of the row width, matching the TeamRow slot labels
				// beneath it.
				for(int i= 0; i < labels.length; ++i) {
					Label slotName= new Label(labels[i],0xFFF39800,18);
					slotName.setSizePercent(15,100);
					slotName.setTextAlign(HAlign.Center);
					rowPanel.add(slotName);
				}
			itemList= new ListView();
			itemList.setSizePercent(100,85);
			itemList.enableScrolling();
			listPanel.add(itemList);

			// Replies of type 0x3410 go to TeamResultListener, which closes popup and, on result
			// 0, this dialog too.
			this.addHandler(PacketEvent.forType((short)0x3410),closeListener);	
	}
	
	final void loadRoster(MemberList data) {
		// Rows are rebuilt from scratch. Slots follow the header order: name, level with suffix,
		// job name from Entry.nameOf, then guild.
		itemList.removeAll();
		MemberInfo[] members= data.getMembers();
		for(int i= 0; i < members.length; ++i) {
			TeamRow m= new TeamRow(this);
			m.member= members[i];
			m.slots[0].setText(m.member.getName());
			m.slots[1].setText((int) m.member.getLevel()+GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX));
			m.slots[2].setText(Entry.nameOf((int) m.member.getJob()));
			m.slots[3].setText(m.member.getGuild());
			itemList.add(m);
		}
	}
}
