/*
 * A centred, scrollable dialog listing the friends from FriendStore. refreshList reuses existing
 * rows, adds rows only when there are more friends than rows, and hides the spare rows.
 */
package app.ui.menu;

import engine.widget.DialogWindow;
import app.social.store.FriendStore;

import com.game.app.App;
import com.game.app.ResourceIds;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.paint.SolidFill;
import engine.widget.ListLabel;
import engine.widget.ListView;

import model.social.Contact;

import java.util.List;

public final class OnlineListPanel extends DialogWindow {
	public static OnlineListPanel instance = new OnlineListPanel();
	private ListView listView;
	private OnlineListPanel() {
		setTitle(App.getInstance().getString(ResourceIds.ONLINE_LIST_TITLE));
		setHorizontalAlign(HAlign.Center);
		setVerticalAlign(VAlign.Center);
		setSize(200, 400);
		listView = new ListView();
		listView.expand();
		listView.enableScroll();
		add(listView);
	}
	public final void refreshList(){
		List<Contact> list = FriendStore.instance.getFriends();
		int n = list.size();
		// Rows are added but never removed. The list only grows to the largest friend count seen
		// so far.
		while(listView.getChildren().size() < n){
			ListLabel r = new ListLabel("", -1, 20);
			r.fillWidth();
			r.setVerticalAlign(VAlign.Center);
			r.setPadding(3);
			r.singleLine();
			r.setBackground(new SolidFill(0, 0x66000000));
			listView.add(r);
		}
		for(int i = 0; i < listView.getChildren().size(); i++){
			ListLabel r = (ListLabel)listView.getChild(i);
			// Example: with 5 rows and 3 friends, rows 3 and 4 are hidden and rows 0 to 2 are
			// filled.
			if(n <= i){
				r.setVisible(false);
				continue;
			}
			r.setVisible(true);
			Contact o = (Contact)list.get(i);
			// Online friends show their level in green after the name. For offline friends the
			// whole name and level are grey.
			if(o.isOnline()){
				r.setText(o.getName() + "@{#00ff00|(" + o.getLevel() + ")}");
			}else{
				r.setText("@{#888888|" + o.getName() + "(" + o.getLevel() + ")}");
			}
			// Each refresh gives the row a new action bound to the friend now at that index.
			r.setOnClick(new RefreshAction(o));
		}
	}
}
