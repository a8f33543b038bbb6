package app.ui.hud;

import app.data.items.ItemStore;
import game.ui.image.Images;

import com.game.app.GameApp;
import com.game.app.MediaIds;
import com.game.app.ResourceIds;

import core.event.types.ItemEvents;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.style.fill.ColorFill;
import gui.widget.DockPanel;
import engine.widget.Label;
import engine.widget.ListView;
import engine.widget.Panel;
import gui.widget.ToggleButton;
import engine.widget.image.ImageView;
import engine.widget.layout.LayoutType;

/**
 * A side panel with two tabs, each of which shows a list of items.
 */
public final class TabPanel extends DockPanel {
	/**
	 * Resolved when the class loads; index 0 is the normal header and index 1 the collapsed one.
	 */
	static final String[] tabLabels = {
		GameApp.getInstance().getString(ResourceIds.listHeaderShown),
		GameApp.getInstance().getString(ResourceIds.listHeaderHidden)
	};

	/**
	 * Created eagerly, so its constructor runs on first use of the class.
	 */
	public static TabPanel instance = new TabPanel();
	
	/**
	 * Header state: 0 while the lists are shown, 1 while they are collapsed.
	 */
	byte tabState;
	
	/**
	 * Exactly one of the two tabs is kept selected, and it decides which list refreshList fills.
	 */
	ToggleButton[] tabs = new ToggleButton[2];
	
	private Action backListener = new TabToggleListener(
			this);
	private Action tabListener = new TabSelectListener(
			this);
	private Action toggleListener = new SecondTabSelectListener(
			this);
	private Action rowListener = new CloseButtonListener(
			this);
	private Action refreshListener = new ListRefreshListener(
			this);
	private Action contentListener = new ContentClickListener(
			this);
	private Action actionListener = new RowClickListener(
			this);
	
	private Panel rootPanel;
	private Panel contentPanel;
	
	Label headerLabel;
	
	private ImageView closeButton;
	
	Panel listPanel;
	
	ListView firstList;
	ListView secondList;

	public TabPanel() {
		setFloating();
		setSizePercent(30, 31);
		setHAlign(HAlign.Right);
		setMargins(0, 5, 0, 0);
		
		//the panel holds the content panel and the header label
		rootPanel = new Panel();
		rootPanel.fillParent();
		setContent(rootPanel);
		
		contentPanel = new Panel();
		contentPanel.setSizePercent(100, 100);
		contentPanel.setLayout(LayoutType.STACK);
		contentPanel.setOnClick(contentListener);
		rootPanel.add(contentPanel);
		
		//header label
		headerLabel = new Label(tabLabels[0]);
		headerLabel.wrapContent();
		headerLabel.setTextColor(0xFFFFFFFF);
		headerLabel.setBold();
		headerLabel.setShadowColor(0xFF000000);
		headerLabel.setHAlign(HAlign.Right);
		headerLabel.setMargins(0, 10, 5, 0);
		headerLabel.setTextSize(18);
		headerLabel.setOnClick(backListener);
		headerLabel.enableTouch();
		rootPanel.add(headerLabel);
		
		//tab row
		final Panel buttonRow = new Panel();
		buttonRow.setWidthPercent(80);
		buttonRow.setHeight(54);
		contentPanel.add(buttonRow);
		
		//tabs
		tabs[0] = new ToggleButton();
		tabs[0].setSize(70, 30);
		tabs[0].setImages(Images.load(MediaIds.firstTabImage), 
				Images.load(MediaIds.firstTabImage), 
				Images.load(MediaIds.firstTabPressedImage));
		tabs[0].setVAlign(VAlign.Center);
		tabs[0].setHAlign(HAlign.Left);
		tabs[0].setOnClick(tabListener);
		// The first tab starts selected together with firstList being visible.
		tabs[0].setSelected(true);
		buttonRow.add(tabs[0]);
		
		tabs[1] = new ToggleButton();
		tabs[1].setSize(70, 30);
		tabs[1].setImages(Images.load(MediaIds.secondTabImage), 
				Images.load(MediaIds.secondTabImage), 
				Images.load(MediaIds.secondTabPressedImage));
		tabs[1].setVAlign(VAlign.Center);
		tabs[1].setHAlign(HAlign.Right);
		tabs[1].setOnClick(toggleListener);
		tabs[1].setSelected(false);
		buttonRow.add(tabs[1]);
		
		//close panel button
		closeButton = new ImageView();
		closeButton.setSize(54, 54);
		closeButton.setVAlign(VAlign.Center);
		closeButton.setHAlign(HAlign.Center);
		closeButton.setBackground(Images.load(MediaIds.closeImage));
		closeButton.setOnClick(rowListener);
		buttonRow.add(closeButton);
		
		//content panel
		listPanel = new Panel();
		listPanel.setWidthPercent(90);
		listPanel.setHeightPercent(60);
		
		//use a semitransparent background for the panel
		listPanel.setBackground(new ColorFill(0x60000000));
		contentPanel.add(listPanel);
		
		//results list
		firstList = new ListView();
		firstList.fillParent();
		firstList.setVertical();
		firstList.setVisible(true);
		listPanel.add(firstList);
		
		secondList = new ListView();
		secondList.fillParent();
		secondList.setVertical();
		secondList.setVisible(false);
		listPanel.add(secondList);
		
		// The list of the current tab is rebuilt whenever the item lists change.
		addEventListener(ItemEvents.listChanged(), refreshListener);
		addEventListener(engine.event.context.net.PacketEvent.of((short) 8245), refreshListener);
	}
	
	/**
	 * Sorts items by category in ascending order
	 * @param entries the array of entries to be sorted
	 */
	private static void sortEntries(final model.item.ItemData[] entries) {
		// Bubble sort on category only; equal categories keep their order, and the array from the
		// store is sorted in place.
		for (int i = 0; i < entries.length; ++i) {
			for (int j = 0; j < entries.length - i - 1; ++j) {
				if (entries[j].getCategory() 
						> entries[j + 1].getCategory()) {
					final model.item.ItemData temp = entries[j];
					entries[j] = entries[j + 1];
					entries[j + 1] = temp;
				}
			}
		}
	}
	
	final void refreshList() {
		// Only the selected tab's list is rebuilt; the other keeps its old rows.
		if (tabs[0].isSelected()) {
			//get the current array list
			firstList.clear();
			model.item.ItemData[] currentEntries = 
				ItemStore.instance.getFirstList();
			
			// A null list leaves the view empty and unscrolled, since it was already cleared.
			if (currentEntries != null) {
				//first sort the results
				sortEntries(currentEntries);
				
				//generate the item rows for each item
				final ItemRow[] itemRows = new 
					ItemRow[currentEntries.length];
				for (int i = 0; 
				i < currentEntries.length; 
				++i) {
					//generate a container
					final Panel container = 
						new Panel();
					
					//the container size is kept constant
					container.setSizePercent(100, 50);
					firstList.add(
							container);
					
					itemRows[i] = new ItemRow(
							currentEntries[i], actionListener);			
					
					//add the row to its container
					container.add(itemRows[i]);
					
					// Only the first row after sorting can be marked; it is marked when its
					// category is 0 and its state is 1 or 2.
					if (i == 0) {
						//mark the first row depending on its state
						if (currentEntries[i]
							.getState() == 2 && 
							currentEntries[i]
							.getCategory() == 0) {
							itemRows[i].setMarked(true);
						} else if (currentEntries[i]
							              	 .getState() == 1 && 
								currentEntries[i]
								.getCategory() == 0) {
								itemRows[i].setMarked(true);
								
						} else {
							itemRows[i].setMarked(false);
						}
					}
				}
				
				// Scrolls back to the top so new content is shown from the start.
				firstList.scrollTo(0, 0);
			}
		} else if (tabs[1].isSelected()) {
			//get the current array list
			secondList.clear();
			model.item.ItemData[] currentEntries = 
				ItemStore.instance.getSecondList();
			
			if (currentEntries != null) {
				//first sort the results
				sortEntries(currentEntries);
				
				//generate the item rows for each item
				final ItemRow[] itemRows = 
					new ItemRow[
   					currentEntries.length];
				for (int i = 0; 
				i < currentEntries.length; 
				++i) {
					//generate a container
					final Panel container = 
						new Panel();
					
					//the container size is kept constant
					container.setSizePercent(100, 50);
					secondList.add(
							container);
					
					itemRows[i] = new ItemRow(
							currentEntries[i], 
							actionListener);
					
					//add the row to its container
					container.add(itemRows[i]);
					
					// In the second tab the first row is marked only for category 0 with state 0.
					if (i == 0) {
						//mark the first row depending on its state
						if (currentEntries[i].getState()
								== 0 && currentEntries[i]
								                       .getCategory() == 0) {
							itemRows[i].setMarked(true);
						} else {
							itemRows[i].setMarked(false);
						}
					}
				}
				
				secondList.scrollTo(0, 0);
			}
		}
	}
	
	/**
	 * Empties the lists on the panel.
	 */
	public final void clearLists() {
		firstList.clear();
		secondList.clear();
	}
	
	/**
	 * Shows the list panel, selects the tab asked for by the item store
	 * and refreshes the list of the selected tab.
	 */
	public final void updateTabs() {
		// Checks are made in order; the second tab is chosen only when the first list is neither
		// pending nor updated, and every other case shows the first tab.
		if (ItemStore.instance
				.isFirstListPending()) {
			// Reopening always resets the header to state 0.
			if (!listPanel.isVisible()) {
				//show the lists again and reset the header
				listPanel.setVisible(true);
				tabState = 0;
				headerLabel.setText(
						tabLabels[0]);
			}
			
			listPanel.bringToFront();
			
			if (!tabs[0].isSelected()) {
				tabs[0].setSelected(true);
				tabs[1].setSelected(false);
				firstList.setVisible(true);
				secondList.setVisible(false);
			}
			
			refreshList();
		} else if (ItemStore.instance
				.isFirstListUpdated()) {
			if (!listPanel.isVisible()) {
				//show the lists again and reset the header
				listPanel.setVisible(true);
				tabState = 0;
				headerLabel.setText(
						tabLabels[0]);
			}

			listPanel.bringToFront();
			
			if (!tabs[0].isSelected()) {
				tabs[0].setSelected(true);
				tabs[1].setSelected(false);
				firstList.setVisible(true);
				secondList.setVisible(false);
			}
			
			refreshList();
		} else if (ItemStore.instance
				.isSecondListPending()) {
			if (!listPanel.isVisible()) {
				//show the lists again and reset the header
				listPanel.setVisible(true);
				tabState = 0;
				headerLabel.setText(
						tabLabels[0]);
			}

			listPanel.bringToFront();
			
			if (!tabs[1].isSelected()) {
				tabs[1].setSelected(true);
				tabs[0].setSelected(false);
				firstList.setVisible(false);
				secondList.setVisible(true);
			}
			
			refreshList();
		} else {
			if (!listPanel.isVisible()) {
				//show the lists again and reset the header
				listPanel.setVisible(true);
				tabState = 0;
				headerLabel.setText(
						tabLabels[0]);
			}

			listPanel.bringToFront();
			
			if (!tabs[0].isSelected()) {
				tabs[0].setSelected(true);
				tabs[1].setSelected(false);
				firstList.setVisible(true);
				secondList.setVisible(false);
			}
			
			refreshList();
		}
	}
	
	/**
	 * Brings the header above the content only while the lists are shown.
	 */
	public final void updateHeader() {
		if (tabState == 0) {
			headerLabel.bringToFront();
		}
	}
}
