/*
 * A lazily created singleton panel showing a scrollable list of notices. Callers queue Notice
 * objects with addStartAction. onRun clears the list view and rebuilds one row per queued notice,
 * in the order they were added. reset clears the queue after the superclass reset, and isEmpty
 * reports whether anything is queued.
 */
package app.ui.panel;

import app.item.catalog.ItemCatalog;
import app.ui.draw.BorderFill;

import com.game.app.App;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import engine.graphics.HAlign;
import engine.graphics.Image;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.ListView;
import engine.widget.Panel;
import gui.widget.TextBlock;
import engine.widget.image.ImageView;
import engine.widget.layout.Layouts;

import model.notice.Notice;

import java.util.ArrayList;
import java.util.Iterator;

public final class EntryListPanel extends CallbackActor {
	private static EntryListPanel instance;
	private ListView entryList;
	private Panel contentBox;
	/**
	 * A raw list holding only Notice objects; onRun casts each element back to Notice.
	 */
	private ArrayList entries;
	private EntryListPanel() {
		this.entries = new ArrayList();
		this.setTitle(App.getInstance().getString(ResourceIds.ENTRY_LIST_TITLE));
		setPercentSize(50, 60);
		
		setAlign(HAlign.Center, VAlign.Center);
		
		contentBox = new Panel();
		contentBox.setPercentSize(96, 96);
		contentBox.setLayout(Layouts.VERTICAL);
		add(contentBox);
		
		Label titleLabel = new Label(App.getInstance().getString(ResourceIds.ENTRY_LIST_HEADER), -16711936, 20);
		titleLabel.setPercentSize(100, 10);
		titleLabel.setAlign(HAlign.Center);
		contentBox.add(titleLabel);
		
		entryList = new ListView();
		entryList.setPercentSize(100, 90);
		entryList.enableScroll();
		contentBox.add(entryList);
	}
	/**
	 * Creates the panel on first use. Nothing here guards against calls from more than one thread
	 * at once.
	 */
	public static EntryListPanel getInstance() {
		if (instance == null) {
			instance = new EntryListPanel();
		}
		return instance;
	}
	/**
	 * Only stores the notice; nothing is displayed until onRun rebuilds the list.
	 */
	public final void addStartAction(Notice ent) {
		this.entries.add(ent);
	}
	@Override
	public final void reset() {
		super.reset();
		this.entries.clear();
	}
	@Override
	public final void onRun() {
		// The rebuild starts from an empty view, so notices are not duplicated when onRun runs
		// more than once.
		entryList.removeAll();
		
		Iterator it = this.entries.iterator();
		while (it.hasNext()) {
			Notice ent = (Notice) it.next();
			Panel c = new Panel();
			c.setPercentSize(98, 50);
			// Each row has two children: a horizontal panel holding the icon and the text column,
			// and a 2-pixel line drawn along the bottom as a separator.
			c.setMargin(5, 3, 0, 0);
			entryList.add(c);
			
			Panel img = new Panel();
			img.setLayout(Layouts.HORIZONTAL);
			img.expand();
			c.add(img);
			
			ImageView line = new ImageView();
			line.fillWidth();
			line.setHeight(2);
			line.setBackground(new BorderFill(-16777216, -6851005));
			line.setVerticalAlign(VAlign.Bottom);
			line.setMargin(0, 0, 0, 2);
			c.add(line);
			
			Panel h = new Panel();
			h.expand();
			h.setLayout(Layouts.VERTICAL);
			// The icon is looked up from the notice's icon key. When no image is found, the text
			// column has no left margin and no icon view is added.
			Image v = ItemCatalog.iconFor(ent.getIconKey());
			
			if (v == null) {
				h.expand();
			} else {				
				ImageView image = new ImageView();
				image.setSize(54, 54);
				image.setVerticalAlign(VAlign.Center);
				image.setMargin(5, 0, 0, 0);
				image.setImage(v);
				img.add(image);
				
				h.setMargin(5, 0, 0, 0);
			}

			img.add(h);
			
			Label title = new Label(ent.getTitle());
			// The title takes 30% of the column height and the body text below it takes the
			// remaining 70%.
			title.setPercentSize(100, 30);
			title.setColor(-256);
			title.setFontSize(20);
			title.setAlign(VAlign.Center);
			h.add(title);
			
			TextBlock content = new TextBlock(ent.getText());
			content.setPercentSize(100, 70);
			content.setColor(-1);
			content.setFontSize(18);
			h.add(content);
		}
	}
	/**
	 * True when no notices are queued, either before any addStartAction call or after reset.
	 */
	public final boolean isEmpty() {
		return this.entries.size() == 0;
	}
}
