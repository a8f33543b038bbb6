/*
 * Builds a two-pane item browser: a left scroll list holding three titled groups, and a right
 * column of labels and text blocks that describe one item. populate fills the groups from an
 * ItemData array by category and puts a count into each group title. updateInfo copies the
 * selected entry's item into the right column. Selection changes on the scroll list reach
 * updateInfo through InfoRefreshListener. populate clears the selection, so a call to updateInfo
 * right after it blanks the column; ListScreen calls them in that order.
 */
package app.ui.hud;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.graphics.Drawable;
import gui.style.fill.ColorFill;
import gui.widget.ItemGroup;
import engine.widget.Label;
import engine.widget.Panel;
import gui.widget.PrevPage;
import gui.widget.TextBlock;
import engine.widget.image.ImageView;
import gui.widget.image.SplitPane;
import engine.widget.layout.LayoutType;

final class InfoPanel extends SplitPane {
	/**
	 * One fill shared by every group header and, in populate, by the background of every list
	 * entry.
	 */
	static final Drawable headerColor = new ColorFill(
			0, 0x90989898);

	PrevPage scrollList = null;

	Panel container = null;

	Label titleLabel = null;
	TextBlock nameField = null;
	Label levelLabel = null;
	TextBlock levelField = null;
	Label rankLabel = null;
	TextBlock rankField = null;
	Label statusLabel = null;
	Label actionLabelOne = null;
	Label actionLabelTwo = null;

  /**
   * Groups for categories 0, 1 and 2, in that order; items of any other category are not listed.
   */
  ItemGroup firstGroup;
  ItemGroup secondGroup;
  ItemGroup thirdGroup;

  /**
   * The scroll list is added as the first pane and the detail column as the second; every detail
   * widget starts with empty text and gets its text only from updateInfo.
   */
  InfoPanel() {
  	setLayout(LayoutType.HORIZONTAL);

    scrollList = new PrevPage();
    scrollList.fillHeight();
    scrollList.setWidth(150);

    scrollList.setMargin(2, 4);
    scrollList.setGap(4);

  	scrollList.setBackground(new ColorFill(0xFF000000));

    firstGroup = new ItemGroup(GameApp.getInstance().getString(ResourceIds.firstGroupTitle), 
    		22, 15, 0xFFFFFFFF);
    firstGroup.setMargin(5, 5);
    firstGroup.getHeader().setBackground(headerColor);
    scrollList.addGroup(firstGroup);
    
    secondGroup = new ItemGroup(GameApp.getInstance().getString(ResourceIds.secondGroupTitle), 
      22, 15, 0xFFFFFFFF);
    secondGroup.setMargin(5, 5);
    secondGroup.getHeader().setBackground(headerColor);
    scrollList.addGroup(secondGroup);
    
    thirdGroup = new ItemGroup(GameApp.getInstance().getString(ResourceIds.thirdGroupTitle), 
    		22, 15, 0xFFFFFFFF);
    thirdGroup.setMargin(5, 5);
    thirdGroup.getHeader().setBackground(headerColor);
    scrollList.addGroup(thirdGroup);

  	// Every selection change reruns updateInfo on this panel, which is how clicking an entry
  	// updates the right column.
  	scrollList.setOnSelectionChanged(new InfoRefreshListener(this));
  	addPane(scrollList);

  	container = new Panel();
    container.setBackground(new ColorFill(0xFF000000));
    container.fillHeight();
  	container.setMargin(2, 4);
  	container.setGap(8);
  	container.setLayout(LayoutType.VERTICAL);

    //title
    titleLabel = new Label("", 0xFFFFF000, 20);
  	titleLabel.fillWidth();
  	titleLabel.wrapHeight();
    container.add(titleLabel);

    //name content
  	nameField = new TextBlock("", 0xFFFFFFFF, 16);
  	nameField.fillWidth();
  	nameField.wrapHeight();
    container.add(nameField);

    //level label
  	levelLabel = new Label("", 0xFFFF6000, 20);
  	levelLabel.fillWidth();
  	levelLabel.wrapHeight();
    container.add(levelLabel);

    //level content
  	levelField = new TextBlock("", 0xFF00DEFF, 16);
  	levelField.fillWidth();
  	levelField.wrapHeight();
    container.add(levelField);

  	rankLabel = new Label("", 0xFFFF6000, 20);
  	rankLabel.fillWidth();
  	rankLabel.wrapHeight();
    container.add(rankLabel);

  	rankField = new TextBlock("", 0xFF00DEFF, 16);
  	rankField.fillWidth();
  	rankField.wrapHeight();
    container.add(rankField);

  	statusLabel = new Label("", 0xFFFF6000, 20);
  	statusLabel.fillWidth();
  	statusLabel.wrapHeight();
    container.add(statusLabel);

    actionLabelOne = new Label("", 0xFFF5E49F, 18);
  	actionLabelOne.fillWidth();
  	actionLabelOne.wrapHeight();
  	actionLabelOne.setTextColor(0xFF00FF00);
  	actionLabelOne.setPadding(10, 3);
  	container.add(actionLabelOne);

    actionLabelTwo = new Label("", 0xFFF5E49F, 18);
  	actionLabelTwo.fillWidth();
  	actionLabelTwo.wrapHeight();
  	actionLabelTwo.setTextColor(0xFF00FF00);
  	actionLabelTwo.setPadding(10, 3);
  	container.add(actionLabelTwo);

  	addPane(container);
  }
  	
  /**
   * Rebuilds all three groups from data and retitles them. The selection is cleared first so that
   * no entry of the old content stays selected. Each item becomes one touchable ImageView wrapping
   * a TextLabel, and updateInfo later unwraps that TextLabel to get the item back.
   */
  final void populate(model.item.ItemData[] data) {
  	//first clear the selection of the scrolling list
  	scrollList.setSelected((ImageView)null);
  	
  	//reset scrolling list content
    firstGroup.clear();
    secondGroup.clear();
    thirdGroup.clear();
  	
  	// itemCounter counts category 0, inboxCounter category 1 and onlineCounter category 2.
  	int onlineCounter = 0, inboxCounter = 0, itemCounter = 0;
  	
  	if (data != null) {
  		for (model.item.ItemData p : data) {
  			ImageView entry = 
  				new ImageView(headerColor, 
  							new TextLabel(p));
      	entry.fillWidth();
    		entry.wrapContent();
    		entry.setPadding(3, 5);
    		entry.enableTouch();
    		
    		// Any category other than 0, 1 or 2 falls to default, so that entry is built but added
    		// to no group and counted nowhere.
    		switch (p.getCategory()) {
	    		case 0:
		    		firstGroup.add(entry);
		    		++itemCounter;
		    		break;
	    		case 1:
		    		secondGroup.add(entry);
		    		++inboxCounter;
		    		break;
	    		case 2:
		    		thirdGroup.add(entry);
		    		++onlineCounter;
		    		break;
	    		default:
	    			break;
    		}
  		}
  	} else {
  		// With null data the groups stay empty and all three titles take the plain form below.
  		itemCounter = inboxCounter = onlineCounter = 0;
  	}
  	
  	// A non-empty group shows its count in green; for example, three category-0 items give the
  	// title followed by " (3)". An empty group shows the bare title in white. The base title is
  	// fetched again from GameApp each time.
  	if (itemCounter > 0) {
  		firstGroup.setTitle(
  				GameApp.getInstance().getString(
  				ResourceIds.firstGroupTitle) + " (" 
  				+ itemCounter + ")");
  		firstGroup.setTitleColor(0xFF00FF00);
  	} else {
  		firstGroup.setTitle(
  				GameApp.getInstance().getString(
  				ResourceIds.firstGroupTitle));
  		firstGroup.setTitleColor(0xFFFFFFFF);
  	}
  	
  	if (inboxCounter > 0) {
  		secondGroup.setTitle(
  				GameApp.getInstance().getString(
  				ResourceIds.secondGroupTitle) + " (" 
  				+ inboxCounter + ")");
  		secondGroup.setTitleColor(0xFF00FF00);
  	} else {
  		secondGroup.setTitle(
  				GameApp.getInstance().getString(
  				ResourceIds.secondGroupTitle));
  		secondGroup.setTitleColor(0xFFFFFFFF);
  	}
  	
  	if (onlineCounter > 0) {
  		thirdGroup.setTitle(
  				GameApp.getInstance().getString(
  				ResourceIds.thirdGroupTitle) + " (" 
  				+ onlineCounter + ")");
  		thirdGroup.setTitleColor(0xFF00FF00);
  	} else {
  		thirdGroup.setTitle(
  				GameApp.getInstance().getString(
  				ResourceIds.thirdGroupTitle));
  		thirdGroup.setTitleColor(0xFFFFFFFF);
  	}
  }

  /**
   * Fills the right column from the scroll list's current selection, or blanks it when there is no
   * usable selection.
   */
  final void updateInfo() {
  	//show the selected item, or empty the strings
  	//if no item is selected
  	ImageView entry = scrollList.getSelected();

  	model.item.ItemData item = null;
  	Drawable base;
  	// Only an entry whose content is a TextLabel yields an item; a null selection, null content or
  	// any other drawable leaves item null, which leads to the clearing branch.
  	if (entry != null) {
    	base = entry.getContent();
    	if (base != null && 
    			base instanceof TextLabel) {
    		item = 
    			((TextLabel)
    					base).source;
    	}
  	}
  	
  	// The name, the two ItemText descriptions and both action amounts are set the same way for
  	// every state; only the title text and which widget gets a click handler depend on getState().
  	if (item != null) {
	  	nameField.setText(item.getName());
	  	levelField.setText(
	  			com.calnodor.ItemText
	  			.describeDurability(item));
  		rankField.setText(
  				com.calnodor.ItemText
  				.describeAttributes(item));
  		levelLabel.setText(
  				GameApp.getInstance().getString(
  				ResourceIds.firstInfoHeading));
  		rankLabel.setText(
  				GameApp.getInstance().getString(
  				ResourceIds.secondInfoHeading));
  		statusLabel.setText("NPC:");
  		actionLabelOne.setText(
  				GameApp.getInstance().getString(ResourceIds.firstActionPrefix) 
  				+ item.getFirstAmount());
  		actionLabelTwo.setText(
  				GameApp.getInstance().getString(ResourceIds.secondActionPrefix) 
  				+ item.getSecondAmount());
  		
  	  // Cleared first so that a handler left by a previously shown item is gone unless the state-1
  	  // branch sets a new one.
  	  levelField.setOnClick(null);
  	  // State 2 makes the second action label the underlined, clickable one, and state 0 below
  	  // does the same for the first; the other label loses both, so at most one action label has a
  	  // handler.
  	  if (item.getState() == 2) {
    		actionLabelTwo.setUnderlined(true);
    		actionLabelOne.setUnderlined(false);
    		actionLabelOne.setOnClick(null);
    		actionLabelTwo.setOnClick(new ExitHandler(actionLabelTwo, item, false, true));
    		titleLabel.setText(GameApp.getInstance()
  	  		  .getString(ResourceIds.itemTitlePrefix) 
  	  		  + item.getTitle() + GameApp.getInstance()
  				  .getString(ResourceIds.stateTwoSuffix));
  	  } else if (item.getState() == 0) {
    		actionLabelTwo.setUnderlined(false);
    		actionLabelOne.setUnderlined(true);
    		actionLabelTwo.setOnClick(null);
    		actionLabelOne.setOnClick(new ExitHandler(actionLabelOne, item, false, true));
    		titleLabel.setText(GameApp.getInstance()
  	  		  .getString(ResourceIds.itemTitlePrefix) 
  	  		  + item.getTitle() + GameApp.getInstance()
  				  .getString(ResourceIds.stateZeroSuffix));
  	  } else {
    		// States 1 and 3 and every other value share the reset below, so neither action label
    		// is underlined or clickable; state 3 also puts getStateValue(), cast to int, between
    		// the two title strings.
    		if (item.getState() == 1) {
  	  	// Only state-1 items keep a handler on levelField.
  	  	levelField.setOnClick(new ExitHandler(levelField, item, false, true));
  	  	titleLabel.setText(GameApp.getInstance()
    	  		  .getString(ResourceIds.itemTitlePrefix) 
    	  		  + item.getTitle() + GameApp.getInstance()
    				  .getString(ResourceIds.stateOneSuffix));
    		} else if (item.getState() == 3) {
            titleLabel.setText(GameApp.getInstance()
            		.getString(ResourceIds.itemTitlePrefix) 
            		+ item.getTitle() + GameApp.getInstance()
            		.getString(ResourceIds.stateThreeInfix) 
            		+ (int)item.getStateValue() + GameApp.getInstance()
            		.getString(ResourceIds.stateThreeSuffix));
    		} else {
    			titleLabel.setText(GameApp.getInstance().getString(
    					ResourceIds.itemTitlePrefix) 
    					+ item.getTitle());
    		}
    		
    		actionLabelTwo.setUnderlined(false);
    		actionLabelOne.setUnderlined(false);
    		actionLabelTwo.setOnClick(null);
    		actionLabelOne.setOnClick(null);
      }
  	} else {
  		// The texts and the click handlers are cleared.
  		levelField.setOnClick(null);
  		actionLabelOne.setOnClick(null);
  		actionLabelTwo.setOnClick(null);
  		nameField.setText("");
  		levelField.setText("");
  		levelLabel.setText("");
  		rankLabel.setText("");
  		statusLabel.setText("");
  		rankField.setText("");
  		actionLabelOne.setText("");
  		actionLabelTwo.setText("");
  		titleLabel.setText("");
  	}
  }
}
