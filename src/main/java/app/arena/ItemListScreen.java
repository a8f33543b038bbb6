/*
 * Shows a centred, scrollable list of entries with name, rank and action columns, kept as one
 * shared instance. setItems loads and sorts the entries, and updateItem changes one entry's rank.
 * Both end in rebuildRows, which recreates every row together with its use and drop buttons. The
 * mode chosen in setItems decides which button each row shows. The row listeners read mode and
 * items back from this screen when clicked, so the list order and the row widgets must stay in
 * step.
 */
package app.arena;

import app.resources.ImageLoader;
import com.game.app.Game;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.DialogLayer;
import engine.widget.DialogWindow;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.ScrollPanel;
import engine.widget.layout.LayoutType;
import model.social.UnitInfo;

import java.util.ArrayList;

public final class ItemListScreen extends DialogWindow {
   /**
    * These arrays come before instance because static fields initialize in textual order and the
    * constructor reads them; moved below it, they would still be null. They also call Game when
    * the class loads.
    */
   private static final String[] buttonLabels = new String[]{Game.getInstance().getString(ResourceIds.ITEM_LIST_HEADER_NAME), Game.getInstance().getString(ResourceIds.ITEM_LIST_HEADER_RANK), Game.getInstance().getString(ResourceIds.ITEM_LIST_HEADER_ACTION)};
   private static final byte[] columnWeights = new byte[]{25, 25, 50};
   private static final String[] actionLabels = new String[]{Game.getInstance().getString(ResourceIds.ITEM_LIST_USE), Game.getInstance().getString(ResourceIds.ITEM_LIST_DROP)};
   public static ItemListScreen instance = new ItemListScreen();
   /**
    * Set by setItems. Mode 0 turns on the rank-based button rules below, and mode 1 makes the use
    * button select instead of use.
    */
   byte mode;
   /**
    * Kept sorted by rank. Panel row i and the listeners created with index i all refer to element
    * i.
    */
   ArrayList items = new ArrayList();
   private ScrollPanel listPanel;
   private Button[] useButtons;
   private Button[] dropButtons;
   // number of listed entries whose rank is 2
   private byte levelTwoCount;

   /**
    * Builds the fixed parts once: a title row with a close button at 20 percent height, a header
    * row at 10 percent, and the 65 percent scroll panel that rebuildRows fills.
    */
   private ItemListScreen() {
      this.setSizePercent(50, 70);
      this.setAlign(HAlign.Center, VAlign.Center);
      this.setLayout(LayoutType.VERTICAL);
      this.setBackgroundImage(ImageLoader.load(ImageIds.DIALOG_BACKGROUND));
      this.setLayer(DialogLayer.top);
      Panel titleRow = new Panel();
      titleRow.setSizePercent(100, 20);
      this.addContent(titleRow);
      Label titleLabel = new Label(Game.getInstance().getString(ResourceIds.ITEM_LIST_TITLE));
      titleLabel.setHorizontalAlign(HAlign.Center);
      titleLabel.setVerticalAlign(VAlign.Center);
      titleLabel.fitToContent();
      titleLabel.setColor(-1);
      titleLabel.setFontSize(20);
      titleRow.add(titleLabel);
      Button closeButton = new Button();
      closeButton.setHorizontalAlign(HAlign.Right);
      closeButton.setVerticalAlign(VAlign.Top);
      closeButton.setMargin(0, -12, -12, 0);
      closeButton.setFixedSize(48, 48);
      closeButton.setImages(ImageLoader.load(ImageIds.CLOSE_BUTTON), ImageLoader.load(ImageIds.CLOSE_BUTTON_PRESSED), null);
      closeButton.setAction(new ItemListCloseListener(this));
      titleRow.add(closeButton);
      Panel headerRow = new Panel();
      headerRow.setSizePercent(100, 10);
      headerRow.setLayout(LayoutType.HORIZONTAL);
      this.addContent(headerRow);

      for(int column = 0; column < buttonLabels.length; ++column) {
         Label header = new Label(buttonLabels[column]);
         header.setSizePercent(columnWeights[column], 100);
         header.setTextAlign(HAlign.Center);
         header.setColor(-1);
         header.setFontSize(18);
         headerRow.add(header);
      }

      this.listPanel = new ScrollPanel();
      this.listPanel.setSizePercent(100, 65);
      this.listPanel.setMargin(0, 5, 0, 0);
      this.listPanel.enableScroll();
      this.addContent(this.listPanel);
   }

   /**
    * Bubble sort by ascending rank: each pass carries the highest remaining rank to the end. For
    * example, ranks 3, 1, 2 become 1, 3, 2 and then 1, 2, 3 within the first pass. Equal ranks are
    * never swapped, so they keep their order.
    */
   private void sortItems() {
      if(this.items.size() > 1) {
         int count = this.items.size();

         for(int pass = 0; pass < count; ++pass) {
            for(int index = 0; index < count - pass - 1; ++index) {
               UnitInfo current = (UnitInfo)this.items.get(index);
               UnitInfo next = (UnitInfo)this.items.get(index + 1);
               if(current != null && current != null) {
                  if(current.getRank() > next.getRank()) {
                     this.items.set(index, next);
                     this.items.set(index + 1, current);
                  }
               } else {
                  --index;
               }
            }
         }
      }

   }

   /**
    * Removes every row and creates one per entry, then sets button visibility in a second loop.
    * Buttons are stored by row in useButtons and dropButtons, so both arrays need at least as many
    * slots as items.
    */
   private void rebuildRows() {
      this.listPanel.removeAll();
      int count = this.items.size();

      for(int row = 0; row < count; ++row) {
         Panel rowPanel = new Panel();
         rowPanel.setSizePercent(100, 16);
         rowPanel.setLayout(LayoutType.HORIZONTAL);
         this.listPanel.add(rowPanel);
         // Online entries ranked below 3 get one colour, offline entries another, and all others
         // keep -1.
         int color = -1;
         if(((UnitInfo)this.items.get(row)).isOnline()) {
            if(((UnitInfo)this.items.get(row)).getRank() < 3) {
               color = -256;
            }
         } else {
            color = -6710887;
         }

         Label label;
         (label = new Label(((UnitInfo)this.items.get(row)).getName())).setSizePercent(25, 100);
         label.setColor(color);
         label.setFontSize(18);
         label.setTextAlign(HAlign.Center);
         rowPanel.add(label);
         (label = new Label(RankLabels.names[((UnitInfo)this.items.get(row)).getRank() - 1])).setSizePercent(25, 100);
         label.setColor(color);
         label.setFontSize(18);
         label.setTextAlign(HAlign.Center);
         rowPanel.add(label);
         Panel buttonCell;
         (buttonCell = new Panel()).setSizePercent(50, 100);
         buttonCell.setLayout(LayoutType.CENTERED);
         rowPanel.add(buttonCell);
         this.useButtons[row] = new Button(actionLabels[0]);
         this.useButtons[row].setFixedSize(80, 30);
         this.useButtons[row].setVerticalAlign(VAlign.Center);
         this.useButtons[row].setVisible(false);
         this.useButtons[row].setAction(new ItemUseListener(this, row));
         buttonCell.add(this.useButtons[row]);
         this.dropButtons[row] = new Button(actionLabels[1]);
         this.dropButtons[row].setFixedSize(80, 30);
         this.dropButtons[row].setVerticalAlign(VAlign.Center);
         this.dropButtons[row].setVisible(false);
         this.dropButtons[row].setAction(new ItemDropListener(this, row));
         buttonCell.add(this.dropButtons[row]);
      }

      int rowCount = this.items.size();

      // Outside mode 0 every row skips the checks and shows only its use button.
      for(int row = 0; row < rowCount; ++row) {
         if(this.mode == 0) {
            if(((UnitInfo)this.items.get(row)).getRank() == 2) {
               this.useButtons[row].setVisible(false);
               this.dropButtons[row].setVisible(true);
               continue;
            }

            // in mode 0 only ranks 2 and 3 get a button
            if(((UnitInfo)this.items.get(row)).getRank() != 3) {
               continue;
            }

            // A rank-3 row shows its use button only while fewer than two entries have rank 2. For
            // example, ranks 2, 2, 3 give two drop buttons and no use button, while ranks 2, 3
            // give one of each.
            if(this.levelTwoCount >= 2) {
               this.dropButtons[row].setVisible(false);
               this.useButtons[row].setVisible(false);
               continue;
            }
         }

         this.dropButtons[row].setVisible(false);
         this.useButtons[row].setVisible(true);
      }

   }

   /**
    * Replaces the list, recounts rank-2 entries and rebuilds the rows; a null array clears them.
    * Entries must not be null, because getRank is called on each one.
    */
   public final void setItems(byte newMode, UnitInfo[] newItems) {
      this.items.clear();
      this.levelTwoCount = 0;
      // mode must be set before rebuildRows, which reads it for the button rules.
      this.mode = newMode;
      if(newItems != null) {
         for(int index = 0; index < newItems.length; ++index) {
            this.items.add(newItems[index]);
            if(newItems[index].getRank() == 2) {
               ++this.levelTwoCount;
            }
         }

         // The rank-2 count is taken before sorting, which only reorders the entries and leaves
         // the count unchanged.
         this.sortItems();
         this.useButtons = new Button[newItems.length];
         this.dropButtons = new Button[newItems.length];
      }

      this.rebuildRows();
   }

   /**
    * Copies the rank onto the entry with the same id and re-sorts. An unknown id still triggers
    * the sort. Only mode 0 recounts; the rows are rebuilt in the new order, as the listeners read
    * items by index.
    */
   public final void updateItem(UnitInfo changed) {
      // Only the rank is copied; the stored entry's name and online state stay as they were. The
      // search stops at the first matching id.
      int count = this.items.size();

      int index;
      for(index = 0; index < count; ++index) {
         if(((UnitInfo)this.items.get(index)).getId() == changed.getId()) {
            ((UnitInfo)this.items.get(index)).setRank(changed.getRank());
            break;
         }
      }

      this.sortItems();
      // Outside mode 0 the count is left stale, which is harmless because rebuildRows reads it
      // only in mode 0.
      if(this.mode == 0) {
         this.levelTwoCount = 0;

         for(index = 0; index < count; ++index) {
            if(((UnitInfo)this.items.get(index)).getRank() == 2) {
               ++this.levelTwoCount;
            }
         }
      }

      this.rebuildRows();
   }
}
