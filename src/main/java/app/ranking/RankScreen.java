/*
 * Shows a ranking table: a header row of four image cells over a scrolling list with one clickable
 * row per ranked entry. onRun builds the rows from the stored RankList, or sends request 8294 when
 * no list is stored. OpenRankHandler reads the 8295 reply, stores the list and calls onRun again
 * to draw it. onShow loads the header images, and onHide releases them and drops the list, so the
 * next onRun requests it again.
 */
package app.ranking;

import app.res.ResourceLookup;
import app.ui.paint.BorderDrawable;
import app.ui.paint.GradientDrawable;
import com.game.app.Game;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import engine.event.action.Action;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.ScrollList;
import engine.widget.image.ImageView;
import engine.widget.layout.LayoutMode;
import model.rank.RankList;
import model.role.RankEntry;

public final class RankScreen extends CallbackActor {
    /**
     * Titles for ranks 1 to 10, indexed by rank minus one.
     */
    public static final String[] rankNames;
    /**
     * Image ids for the four header cells, paired by index with cellWidths.
     */
    private static final short[] cellIds;
    /**
     * Percent widths of the four columns, summing to 100; each row's labels use the same widths so
     * they line up with the header.
     */
    private static final byte[] cellWidths;
    public static RankScreen INSTANCE;
    RankList selectedRank;
    private ImageView[] cells;
    private ScrollList cellList;
    private Action openHandler;

    static {
        cellIds = new short[] { 149, 150, 151, 152 };
        cellWidths = new byte[] { 30, 30, 10, 30 };
        (rankNames = new String[10])[0] = Game.getInstance().getText(ResourceIds.RANK_TITLE_1);
        RankScreen.rankNames[1] = Game.getInstance().getText(ResourceIds.RANK_TITLE_2);
        RankScreen.rankNames[2] = Game.getInstance().getText(ResourceIds.RANK_TITLE_3);
        RankScreen.rankNames[3] = Game.getInstance().getText(ResourceIds.RANK_TITLE_4);
        RankScreen.rankNames[4] = Game.getInstance().getText(ResourceIds.RANK_TITLE_5);
        RankScreen.rankNames[5] = Game.getInstance().getText(ResourceIds.RANK_TITLE_6);
        RankScreen.rankNames[6] = Game.getInstance().getText(ResourceIds.RANK_TITLE_7);
        RankScreen.rankNames[7] = Game.getInstance().getText(ResourceIds.RANK_TITLE_8);
        RankScreen.rankNames[8] = Game.getInstance().getText(ResourceIds.RANK_TITLE_9);
        RankScreen.rankNames[9] = Game.getInstance().getText(ResourceIds.RANK_TITLE_10);
        RankScreen.INSTANCE = new RankScreen();
    }

    private RankScreen() {
        this.cells = new ImageView[RankScreen.cellIds.length];
        this.openHandler = new OpenRankHandler(this);
        this.setTitle(Game.getInstance().getText(ResourceIds.RANK_SCREEN_TITLE));
        this.setPercentSize(70, 90);
        this.setAlign(HAlign.Center, VAlign.Center);
        final Panel panel = new Panel();
        panel.fillParent();
        panel.setBackground(new GradientDrawable(-1291845632, -10663892));
        panel.setLayoutMode(LayoutMode.COLUMN);
        this.addChild(panel);
        final Panel treeNode = new Panel();
        treeNode.setPercentSize(100, 10);
        treeNode.setLayoutMode(LayoutMode.ROW);
        panel.addChild(treeNode);
        // One header image view per column; the images are attached in onShow, not here.
        for (int k = 0; k < RankScreen.cellIds.length; ++k) {
            this.cells[k] = new ImageView();
            this.cells[k].setPercentSize(RankScreen.cellWidths[k], 100);
            treeNode.addChild(this.cells[k]);
        }
        this.cellList = new ScrollList();
        this.cellList.setPercentSize(99, 90);
        this.cellList.setHorizontalAlign(HAlign.Center);
        this.cellList.setScrollable(true);
        panel.addChild(this.cellList);
        // Only packet 8295 is routed to the open handler.
        this.addListener(PacketEvent.forPacket((short)8295), this.openHandler);
    }

    @Override
    public final void onShow() {
        for (int i = 0; i < RankScreen.cellIds.length; ++i) {
            // Loads each header image before calling super.onShow, so the cells have their
            // backgrounds before the base show runs.
            final ImageDrawable child = new ImageDrawable(ResourceLookup.getImage(RankScreen.cellIds[i]), (byte)0);
            child.setAlign(HAlign.Center);
            this.cells[i].setBackground(child);
        }
        super.onShow();
    }

    @Override
    public final void onHide() {
        super.onHide();
        // Dropping the list makes the next onRun send a new request instead of redrawing the old
        // rows.
        this.selectedRank = null;
        for (int i = 0; i < RankScreen.cellIds.length; ++i) {
            this.cells[i].setBackground((Drawable)null);
            ResourceLookup.releaseImage(RankScreen.cellIds[i]);
        }
    }

    @Override
    public final void onRun() {
        // Cleared first, so rebuilding never duplicates rows.
        this.cellList.clear();
        // A list with null entries leaves the table empty and sends no request; only a missing
        // list triggers request 8294.
        if (this.selectedRank != null && this.selectedRank.getEntries() != null) {
            final RankEntry[] entries = this.selectedRank.getEntries();
            for (int i = 0; i < entries.length; ++i) {
                final Panel treeNode = new Panel();
                treeNode.setPercentSize(100, 10);
                treeNode.setBackground(new BorderDrawable(-16777216, -10663892, -10663892, -10663892));
                treeNode.setLayoutMode(LayoutMode.ROW);
                treeNode.enableClick();
                // Each row's click handler is bound to its own entry.
                final RankRowHandler actor = new RankRowHandler(treeNode);
                actor.setEntry(entries[i]);
                treeNode.setOnClick(actor);
                this.cellList.addChild(treeNode);
                // the top three ranks are highlighted
                int color = -1;
                // Ranks 1, 2 and 3 pass the less-than-4 test and take the highlight colour for
                // name, level and score; rank 4 and beyond keep the default colour.
                if (entries[i].getRank() < 4) {
                    color = -256;
                }
                // The rank text is the number, a dot and, for ranks below 11, the matching title:
                // rank 3 gives "3." followed by rankNames[2], and rank 12 gives just "12.".
                final StringBuffer sb = new StringBuffer();
                sb.append(entries[i].getRank());
                sb.append('.');
                if (entries[i].getRank() < 11) {
                    sb.append(RankScreen.rankNames[entries[i].getRank() - 1]);
                }
                final Label child = new Label(sb.toString(), -16517121, 20);
                child.enableStroke();
                child.setStrokeColor(-16569742);
                child.setPercentSize(RankScreen.cellWidths[0], 100);
                child.setTextHAlign(HAlign.Center);
                child.setTextVAlign(VAlign.Center);
                treeNode.addChild(child);
                // The name and level come from the entry's first member only.
                final Label child2 = new Label(entries[i].getMembers()[0].getName(), color, 18);
                child2.setPercentSize(RankScreen.cellWidths[1], 100);
                child2.setTextHAlign(HAlign.Center);
                treeNode.addChild(child2);
                // The level is shown as the whole number followed by the localized suffix.
                final Label child3 = new Label((int)entries[i].getMembers()[0].getLevel() + Game.getInstance().getText(ResourceIds.LEVEL_SUFFIX), color, 18);
                child3.setPercentSize(RankScreen.cellWidths[2], 100);
                child3.setTextHAlign(HAlign.Center);
                treeNode.addChild(child3);
                final Label child4 = new Label("" + entries[i].getScore(), color, 18);
                child4.setPercentSize(RankScreen.cellWidths[3], 100);
                child4.setTextHAlign(HAlign.Center);
                treeNode.addChild(child4);
            }
        }
        else if (this.selectedRank == null) {
            // Nothing is drawn yet; OpenRankHandler calls onRun again once reply 8295 arrives.
            final Packet request = Packet.create((short)8294);
            Game.getInstance().getConnection().send(request);
        }
    }
}
