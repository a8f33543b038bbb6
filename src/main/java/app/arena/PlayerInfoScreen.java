/*
 * Shows one player's details in a modal, centred dialog that is built once and kept as a shared
 * instance. Callers store a PlayerInfo with setPlayerData and then call refresh. refresh fills the
 * title, four stat values and the notice, and recreates one selectable row per member. Each row
 * carries an ItemIconClickListener holding its member index, which reads the member back from
 * playerData when tapped. So playerData should not change between refresh and a tap.
 */
package app.arena;

import app.resources.ImageLoader;
import com.game.app.Game;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.style.fill.ColorFill;
import engine.widget.Button;
import engine.widget.DialogLayer;
import engine.widget.DialogWindow;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.ScrollPanel;
import engine.widget.TextArea;
import engine.widget.layout.LayoutType;
import proto.garrison.PlayerInfo;
import model.social.UnitInfo;

public final class PlayerInfoScreen extends DialogWindow {
   /**
    * Captions for the four stats, in the order refresh fills statRows: leader, ranking,
    * experience, members. These arrays precede instance because static fields initialize in
    * textual order and the constructor reads them.
    */
   private static final String[] labels = new String[]{Game.getInstance().getString(ResourceIds.INFO_LEADER), Game.getInstance().getString(ResourceIds.INFO_RANKING), Game.getInstance().getString(ResourceIds.INFO_EXPERIENCE), Game.getInstance().getString(ResourceIds.INFO_MEMBERS)};
   private static final String[] values = new String[]{Game.getInstance().getString(ResourceIds.MEMBER_HEADER_NAME), Game.getInstance().getString(ResourceIds.MEMBER_HEADER_LEVEL), Game.getInstance().getString(ResourceIds.MEMBER_HEADER_RANK), Game.getInstance().getString(ResourceIds.MEMBER_HEADER_CONTRIBUTION)};
   /**
    * Column widths in percent for the member header and for each member row: four equal quarters.
    */
   private static final byte[] weights = new byte[]{25, 25, 25, 25};
   public static PlayerInfoScreen instance = new PlayerInfoScreen();
   PlayerInfo playerData;
   /**
    * One value label per caption in labels; refresh writes indices 0 to 3.
    */
   private Label[] statRows = new Label[4];
   private TextArea messageLabel;
   private Panel itemsPanel;
   private Panel statsPanel;
   private ScrollPanel itemsList;
   private Label titleLabel;

   private PlayerInfoScreen() {
      // The vertical sections take 10 percent of the height for the title, 20 for stats, 25 for
      // the notice, 5 for the member header and 35 for the member list.
      this.setSizePercent(50, 80);
      this.setBackgroundImage(ImageLoader.load(ImageIds.DIALOG_BACKGROUND));
      this.setLayout(LayoutType.VERTICAL);
      this.setLayer(DialogLayer.top);
      this.setAlign(HAlign.Center, VAlign.Center);
      this.setModal();
      Panel titleRow;
      (titleRow = new Panel()).setSizePercent(100, 10);
      this.addContent(titleRow);
      this.titleLabel = new Label();
      this.titleLabel.fitToContent();
      this.titleLabel.setColor(-1);
      this.titleLabel.setFontSize(20);
      this.titleLabel.setAlign(HAlign.Center, VAlign.Center);
      titleRow.add(this.titleLabel);
      Button closeButton;
      (closeButton = new Button()).setHorizontalAlign(HAlign.Right);
      closeButton.setVerticalAlign(VAlign.Center);
      closeButton.setFixedSize(48, 48);
      closeButton.setImages(ImageLoader.load(ImageIds.CLOSE_BUTTON), ImageLoader.load(ImageIds.CLOSE_BUTTON_PRESSED), null);
      closeButton.setAction(new PlayerInfoCloseListener(this));
      titleRow.add(closeButton);
      (this.statsPanel = new Panel()).setSizePercent(100, 20);
      this.statsPanel.setLayout(LayoutType.FLOW);
      this.addContent(this.statsPanel);

      // Captions and value labels are added alternately to the flow panel, each at half the
      // panel's height.
      for(int stat = 0; stat < labels.length; ++stat) {
         Label caption;
         (caption = new Label(labels[stat])).fitWidth();
         caption.setHeightPercent(50);
         caption.setMargin(15, 0, 0, 0);
         caption.setColor(-813056);
         caption.setFontSize(18);
         this.statsPanel.add(caption);
         this.statRows[stat] = new Label();
         // Even stats (leader, experience) get a 35 percent value label, and odd ones (ranking,
         // members) get 20 percent.
         if(stat % 2 == 0) {
            this.statRows[stat].setWidthPercent(35);
         } else {
            this.statRows[stat].setWidthPercent(20);
         }

         this.statRows[stat].setHeightPercent(50);
         this.statRows[stat].setColor(-1);
         this.statRows[stat].setMargin(5, 0, 0, 0);
         this.statRows[stat].setFontSize(18);
         this.statsPanel.add(this.statRows[stat]);
      }

      (this.itemsPanel = new Panel()).setSizePercent(100, 25);
      this.itemsPanel.setPadding(15, 0, 0, 0);
      this.itemsPanel.setLayout(LayoutType.STACKED);
      this.addContent(this.itemsPanel);
      Label label;
      (label = new Label(Game.getInstance().getString(ResourceIds.NOTICE_LABEL))).fitToContent();
      label.setColor(-813056);
      label.setFontSize(18);
      this.itemsPanel.add(label);
      // Holds the notice text; wrapping lets long notices break across lines.
      this.messageLabel = new TextArea("");
      this.messageLabel.enableWrap();
      this.messageLabel.setColor(-1);
      this.messageLabel.setTextSize(18);
      this.itemsPanel.add(this.messageLabel);
      Panel headerRow;
      (headerRow = new Panel()).setSizePercent(100, 5);
      headerRow.setLayout(LayoutType.HORIZONTAL);
      this.addContent(headerRow);

      for(int column = 0; column < values.length; ++column) {
         (label = new Label(values[column])).setSizePercent(weights[column], 100);
         label.setTextAlign(HAlign.Center);
         label.setColor(-6851005);
         label.setFontSize(18);
         headerRow.add(label);
      }

      this.itemsList = new ScrollPanel();
      this.itemsList.setSizePercent(100, 35);
      this.itemsList.enableScroll();
      this.addContent(this.itemsList);
   }

   /**
    * Only stores the data; nothing on screen changes until refresh is called.
    */
   public final void setPlayerData(PlayerInfo playerData) {
      this.playerData = playerData;
   }

   /**
    * With no data stored, refresh leaves the screen as it was.
    */
   public final void refresh() {
      if(this.playerData != null) {
         // The title is built from the name, the level prefix, the level and a closing bracket.
         this.titleLabel.setText(this.playerData.getName() + Game.getInstance().getString(ResourceIds.LEVEL_PREFIX) + (int)this.playerData.getLevel() + "]");
         this.statRows[0].setText(this.playerData.getLeaderName());
         this.statRows[1].setText((int)this.playerData.getRanking() + Game.getInstance().getString(ResourceIds.RANKING_SUFFIX));
         // Experience and member count are shown as current/maximum, for example 40/100.
         this.statRows[2].setText(this.playerData.getExperience() + "/" + this.playerData.getMaxExperience());
         this.statRows[3].setText((int)this.playerData.getMemberCount() + "/" + (int)this.playerData.getMaxMembers());
         this.messageLabel.setText(this.playerData.getNotice());
         UnitInfo[] members = this.playerData.getMembers();
         // Old rows are removed even when the member array is null, so a null array leaves the
         // list empty.
         this.itemsList.removeAll();
         if(members != null) {
            for(int index = 0; index < members.length; ++index) {
               Panel rowPanel;
               (rowPanel = new Panel()).setSizePercent(100, 33);
               // Rows are checkable so that ItemIconClickListener can use isSelected to decide
               // whether to open the menu.
               rowPanel.setCheckable();
               rowPanel.setBackground(new ColorFill(0, -11254998));
               rowPanel.setLayout(LayoutType.HORIZONTAL);
               ItemIconClickListener rowListener = new ItemIconClickListener(this, rowPanel);
               // index is set after construction and before the row is added, which ties the
               // listener to members[index].
               rowListener.index = index;
               rowPanel.setAction(rowListener);
               this.itemsList.add(rowPanel);
               // Same colour rule as the item list: online members ranked below 3 get one colour,
               // offline members another.
               int color = -1;
               if(members[index].isOnline()) {
                  if(members[index].getRank() < 3) {
                     color = -256;
                  }
               } else {
                  color = -6710887;
               }

               Label cell;
               (cell = new Label(members[index].getName())).setSizePercent(weights[0], 100);
               cell.setColor(color);
               cell.setFontSize(18);
               cell.setTextAlign(HAlign.Center);
               rowPanel.add(cell);
               (cell = new Label("" + (int)members[index].getLevel())).setSizePercent(weights[1], 100);
               cell.setColor(color);
               cell.setFontSize(18);
               cell.setTextAlign(HAlign.Center);
               rowPanel.add(cell);
               (cell = new Label(RankLabels.names[members[index].getRank() - 1])).setSizePercent(weights[2], 100);
               cell.setColor(color);
               cell.setFontSize(18);
               cell.setTextAlign(HAlign.Center);
               rowPanel.add(cell);
               (cell = new Label("" + members[index].getContribution())).setSizePercent(weights[3], 100);
               cell.setColor(color);
               cell.setFontSize(18);
               cell.setTextAlign(HAlign.Center);
               rowPanel.add(cell);
            }
         }
      }

   }
}
