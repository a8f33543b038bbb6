/*
 * A full-screen bracket view built from a fixed tree of ItemPanels: 16 leaf slots, 8 rows, 4
 * columns, 2 sections and a root, split into a left half (side 1) and a right half (side 2).
 * onShow loads images and sends request 17417. The 17418 reply, through ResponseHandler, replaces
 * dataModel, and refreshItems walks it breadth-first onto the panel arrays. A 17420 reply stores
 * pendingData and opens PlayerInfoScreen. onHide releases the images that onShow loaded.
 */
package app.ui.levelcard;

import app.res.ResourceLookup;
import app.ui.skin.ImageCache;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.net.ResponseRegistry;
import data.response.ItemData;
import data.response.PendingData;
import engine.event.action.Action;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.drawable.ImageDrawable;
import engine.core.net.Packet;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.Placement;
import engine.widget.Screen;
import engine.widget.image.ImageView;
import engine.widget.style.FlowLayout;
import engine.widget.style.ScreenStyle;

import java.util.Vector;

public final class ListScreen extends Screen {

    /**
     * Created eagerly when the class loads, so the constructor and buildLayout run once for the
     * program's lifetime.
     */
    public static ListScreen INSTANCE = new ListScreen();

    /**
     * Top of the tree. Its childA and childB are recorded but not added to it, because both
     * sections are added directly to contentPanel.
     */
    ItemPanel rootNode;
    /**
     * Each array is one tree level, halving from 16 slots up to 2 sections. The node at index i
     * has children 2i and 2i+1 in the level below, and the first half of each array is the left
     * side.
     */
    ItemPanel[] slotNodes = new ItemPanel[16];
    ItemPanel[] rowNodes = new ItemPanel[8];
    ItemPanel[] columnNodes = new ItemPanel[4];
    ItemPanel[] sectionNodes = new ItemPanel[2];

    /**
     * Backgrounds for these three are loaded in onShow and cleared in onHide.
     */
    private ImageView buttonA;
    private ImageView buttonB;
    private ImageView buttonC;

    Panel contentPanel;
    /**
     * Written by ItemPanel.setData with the name and avatar of kind-0 nodes.
     */
    Label titleLabel;
    ImageView chartView;
    /**
     * Set by the 17420 reply; while it is null, applyPending does nothing.
     */
    PendingData pendingData;

    private Action backListener = new ShowListener(this);
    private Action prevListener = new PrevListener(this);
    private Action nextListener = new NextListener(this);
    private Action refreshListener = new RefreshListener(this);

    /**
     * Replaced with a new object on each 17418 reply before decoding; refreshItems reads it.
     */
    ItemData dataModel = new ItemData();
    private Action responseHandler = new ResponseHandler(this);
    /**
     * Scratch list reused by refreshItems: tree nodes in breadth-first order with a null after
     * each level.
     */
    Vector items = new Vector();

    private ListScreen() {
        this.setPlacement(Placement.mid);
        this.setSizePercent(99, 99);
        this.setBackground(ImageCache.get(ImageIds.BACKGROUND));
        this.setAlignment(HAlign.Center, VAlign.Center);
        this.setStyle(ScreenStyle.FULL);

        Button closeBtn = new Button();
        closeBtn.setSize(48, 48);
        closeBtn.setMargin(0, -5, -5, 0);
        closeBtn.setHAlign(HAlign.Right);
        closeBtn.setImages(ImageCache.get(ImageIds.CLOSE), ImageCache.get(ImageIds.CLOSE_PRESSED), null);
        // backListener is a ShowListener, which closes this screen.
        closeBtn.setOnClick(this.backListener);
        this.addChild(closeBtn);

        Panel buttonRow = new Panel();
        buttonRow.fillWidth();
        buttonRow.setHeight(50);
        buttonRow.setMargin(0, -40, 0, 0);
        buttonRow.setLayout(FlowLayout.ROW_CENTERED);
        this.addChild(buttonRow);

        this.buttonA = new ImageView();
        this.buttonA.setSize(110, 22);
        this.buttonA.setVAlign(VAlign.Center);
        buttonRow.add(this.buttonA);

        this.buttonB = new ImageView();
        this.buttonB.setSize(194, 46);
        this.buttonB.setVAlign(VAlign.Center);
        this.buttonB.setMargin(5, 0, 5, 0);
        buttonRow.add(this.buttonB);

        this.buttonC = new ImageView();
        this.buttonC.setMargin(0, 30, 0, 0);
        this.buttonC.setSize(110, 22);
        this.buttonC.setVAlign(VAlign.Center);
        buttonRow.add(this.buttonC);

        // Parent of the whole bracket and its controls; onShow hides it and ResponseHandler shows
        // it again on the 17418 reply.
        this.contentPanel = new Panel();
        this.contentPanel.fillWidth();
        this.contentPanel.setHeight(440);
        this.addChild(this.contentPanel);

        // Must run after contentPanel exists, since every tree panel and control is added to it.
        this.buildLayout();

        // Both reply ids go to the same handler, which switches on the packet id.
        this.addMessageHandler((short) 17418, this.responseHandler);
        this.addMessageHandler((short) 17420, this.responseHandler);
    }

    private void buildLayout() {
        int i;
        // Left-side leaves use side 1. The second margin argument alternates by parity: i=0 gets 0
        // and i=1 gets 50.
        for (i = 0; i < 8; i++) {
            this.slotNodes[i] = new ItemPanel(this, (byte) 1, true);
            this.slotNodes[i].setSize(120, 50);
            this.slotNodes[i].setMargin(0, (i & 1) * 50, 0, 0);
        }

        for (i = 0; i < 4; i++) {
            this.rowNodes[i] = new ItemPanel(this, (byte) 1, false);
            this.rowNodes[i].setSize(200, 100);
            this.rowNodes[i].setMargin(0, (i & 1) * 100, 0, 0);
            // Row i takes slots 2i and 2i+1; for example, row 3 gets slots 6 and 7. Adding both
            // makes them render inside the row.
            this.rowNodes[i].childA = this.slotNodes[i * 2];
            this.rowNodes[i].childB = this.slotNodes[i * 2 + 1];
            this.rowNodes[i].add(this.rowNodes[i].childA);
            this.rowNodes[i].add(this.rowNodes[i].childB);
        }

        for (i = 0; i < 2; i++) {
            this.columnNodes[i] = new ItemPanel(this, (byte) 1, false);
            this.columnNodes[i].setSize(280, 200);
            this.columnNodes[i].setMargin(0, (i & 1) * 200, 0, 0);
            this.columnNodes[i].childA = this.rowNodes[i * 2];
            this.columnNodes[i].childB = this.rowNodes[i * 2 + 1];
            this.columnNodes[i].add(this.columnNodes[i].childA);
            this.columnNodes[i].add(this.columnNodes[i].childB);
        }

        // Runs exactly once and fills only index 0; the left section is added straight into
        // contentPanel.
        for (i = 0; i <= 0; i++) {
            this.sectionNodes[0] = new ItemPanel(this, (byte) 1, false);
            this.sectionNodes[0].setSize(360, 400);
            this.sectionNodes[0].setMargin(10, 0, 0, 0);
            this.sectionNodes[0].childA = this.columnNodes[0];
            this.sectionNodes[0].childB = this.columnNodes[1];
            this.sectionNodes[0].add(this.sectionNodes[0].childA);
            this.sectionNodes[0].add(this.sectionNodes[0].childB);
            this.contentPanel.add(this.sectionNodes[0]);
        }

        // Read once here, so the right section's offset uses the width at build time. For example,
        // width 800 gives 800 - 380 = 420.
        short screenW = (short) GameApp.getInstance().getScreenWidth();
        // Right-side leaves use side 2 and the same parity rule on i-8, so slots 8 and 9 get 0 and
        // 50.
        for (i = 8; i < 16; i++) {
            this.slotNodes[i] = new ItemPanel(this, (byte) 2, true);
            this.slotNodes[i].setSize(120, 55);
            this.slotNodes[i].setMargin(80, ((i - 8) & 1) * 50, 0, 0);
        }

        for (i = 4; i < 8; i++) {
            this.rowNodes[i] = new ItemPanel(this, (byte) 2, false);
            this.rowNodes[i].setSize(200, 100);
            this.rowNodes[i].setMargin(80, ((i - 4) & 1) * 100, 0, 0);
            // i*2 continues the index rule: row 4 takes slots 8 and 9, and row 7 takes 14 and 15.
            this.rowNodes[i].childA = this.slotNodes[i * 2];
            this.rowNodes[i].childB = this.slotNodes[i * 2 + 1];
            this.rowNodes[i].add(this.rowNodes[i].childA);
            this.rowNodes[i].add(this.rowNodes[i].childB);
        }

        for (i = 2; i < 4; i++) {
            this.columnNodes[i] = new ItemPanel(this, (byte) 2, false);
            this.columnNodes[i].setSize(280, 200);
            this.columnNodes[i].setMargin(80, ((i - 2) & 1) * 200, 0, 0);
            // Column 2 takes rows 4 and 5, and column 3 takes rows 6 and 7.
            this.columnNodes[i].childA = this.rowNodes[i * 2];
            this.columnNodes[i].childB = this.rowNodes[i * 2 + 1];
            this.columnNodes[i].add(this.columnNodes[i].childA);
            this.columnNodes[i].add(this.columnNodes[i].childB);
        }

        for (i = 1; i < 2; i++) {
            this.sectionNodes[1] = new ItemPanel(this, (byte) 2, false);
            this.sectionNodes[1].setSize(370, 400);
            this.sectionNodes[1].setMargin(screenW - 380, 0, 0, 0);
            this.sectionNodes[1].childA = this.columnNodes[2];
            this.sectionNodes[1].childB = this.columnNodes[3];
            this.sectionNodes[1].add(this.sectionNodes[1].childA);
            this.sectionNodes[1].add(this.sectionNodes[1].childB);
            this.contentPanel.add(this.sectionNodes[1]);
        }

        // Side 0 gives the root the image-only badge instead of the text button.
        this.rootNode = new ItemPanel(this, (byte) 0, false);
        this.rootNode.setSize(80, 40);
        this.rootNode.setMargin(0, 180, 0, 0);
        this.rootNode.setHAlign(HAlign.Center);
        this.rootNode.childA = this.sectionNodes[0];
        this.rootNode.childB = this.sectionNodes[1];
        this.contentPanel.add(this.rootNode);

        // The header, title, avatar view and list button are all centred and differ only in their
        // second margin argument, which stacks them at 40, 70, 100 and 230.
        Label headerLabel = new Label(GameApp.getInstance().getText(ResourceIds.CHAMPION_TITLE), 0xFFFFB900, 20);
        headerLabel.setSize(90, 30);
        headerLabel.setMargin(0, 40, 0, 0);
        headerLabel.setHAlign(HAlign.Center);
        headerLabel.setTextHAlign(HAlign.Center);
        headerLabel.setTextVAlign(VAlign.Center);
        this.contentPanel.add(headerLabel);

        this.titleLabel = new Label("", 0xFFFFB900, 20);
        this.titleLabel.setSize(90, 30);
        this.titleLabel.setMargin(0, 70, 0, 0);
        this.titleLabel.setHAlign(HAlign.Center);
        this.titleLabel.setTextHAlign(HAlign.Center);
        this.titleLabel.setTextVAlign(VAlign.Center);
        this.contentPanel.add(this.titleLabel);

        this.chartView = new ImageView();
        this.chartView.setSize(81, 80);
        this.chartView.setMargin(0, 100, 0, 0);
        this.chartView.setHAlign(HAlign.Center);
        this.contentPanel.add(this.chartView);

        Button refreshBtn = new Button(GameApp.getInstance().getText(ResourceIds.LIST_BUTTON), 0xFFF8C222, 18);
        refreshBtn.setSize(120, 36);
        refreshBtn.setMargin(0, 230, 0, 0);
        refreshBtn.setHAlign(HAlign.Center);
        refreshBtn.setOnClick(this.refreshListener);
        this.contentPanel.add(refreshBtn);

        // Prev and next sit at the bottom with mirrored margins; their listeners open the friend
        // list and invite screens.
        Button prevBtn = new Button(GameApp.getInstance().getText(ResourceIds.PREV_BUTTON), 0xFFF8C222, 18);
        prevBtn.setSize(120, 36);
        prevBtn.setMargin(250, 0, 0, 40);
        prevBtn.setVAlign(VAlign.Bottom);
        prevBtn.setOnClick(this.prevListener);
        this.contentPanel.add(prevBtn);

        Button nextBtn = new Button(GameApp.getInstance().getText(ResourceIds.NEXT_BUTTON), 0xFFF8C222, 18);
        nextBtn.setSize(120, 36);
        nextBtn.setMargin(0, 0, 250, 40);
        nextBtn.setAlignment(HAlign.Right, VAlign.Bottom);
        nextBtn.setOnClick(this.nextListener);
        this.contentPanel.add(nextBtn);
    }

    /**
     * Flattens dataModel breadth-first and copies each tree level onto its panel array: level 0 to
     * rootNode, 1 to sectionNodes, 2 to columnNodes, 3 to rowNodes and 4 to slotNodes. Deeper
     * levels are skipped.
     */
    final void refreshItems() {
        if (this.dataModel != null) {
            ItemData node = this.dataModel;

            if (node != null) {
                // Clearing drops the previous reply's nodes before the reused vector is refilled.
                this.items.clear();
                this.items.add(node);

                // breadth-first walk; a null entry marks the end of each tree level
                for (int idx = 0; idx < this.items.size(); idx++) {
                    // prevSize marks where this level ends, and the null appended after it is the
                    // separator that the outer idx++ steps over. Trace for a root with two
                    // children: [root] becomes [root, null, L, R], idx leaves the inner loop at 1
                    // and jumps to 2, and the next pass appends a null and the grandchildren. A
                    // level with no children ends the walk with a trailing null.
                    int prevSize = this.items.size();
                    this.items.add((Object) null);

                    for (; idx < prevSize; idx++) {
                        // Missing children are not added, so later nodes of that level shift to
                        // lower indices and land on earlier panels.
                        if (((ItemData) this.items.get(idx)).getLeft() != null) {
                            this.items.add(((ItemData) this.items.get(idx)).getLeft());
                        }
                        if (((ItemData) this.items.get(idx)).getRight() != null) {
                            this.items.add(((ItemData) this.items.get(idx)).getRight());
                        }
                    }
                }

                // type counts the separators seen, which is the tree depth; idx is the position
                // within the level and restarts at each null.
                int idx = 0;
                int type = 0;

                for (ItemData data : (Vector<ItemData>) this.items) {
                    if (data == null) {
                        idx = 0;
                        type++;
                        continue;
                    }
                    // A level with more nodes than its array holds (over 2 sections, 4 columns, 8
                    // rows or 16 slots) throws ArrayIndexOutOfBoundsException.
                    switch (type) {
                        case 0:
                            this.rootNode.setData(data);
                            continue;
                        case 1:
                            this.sectionNodes[idx].setData(data);
                            idx++;
                            continue;
                        case 2:
                            this.columnNodes[idx].setData(data);
                            idx++;
                            continue;
                        case 3:
                            this.rowNodes[idx].setData(data);
                            idx++;
                            continue;
                        case 4:
                            this.slotNodes[idx].setData(data);
                            idx++;
                            continue;
                        default:
                            continue;
                    }
                }
            }
        }
    }

    @Override
    protected final void onShow() {
        // Images are loaded on every show, and onHide releases the same four ids.
        this.buttonA.setBackground(new ImageDrawable(ResourceLookup.load(1615),
                (byte) 0));
        this.buttonB.setBackground(new ImageDrawable(ResourceLookup.load(1614),
                (byte) 0));
        this.buttonC.setBackground(new ImageDrawable(ResourceLookup.load(1616),
                (byte) 0));
        this.chartView.setBackground(new ImageDrawable(ResourceLookup.load(1635),
                (byte) 0));

        // Called with this request id and the 17418 reply id before sending; the reply reaches
        // ResponseHandler through the constructor's registration.
        ResponseRegistry.expect((short) 17417, (short) 17418);
        Packet request = Packet.create((short) 17417);
        GameApp.getInstance().getConnection().send(request);
        // Stays hidden until the reply arrives.
        this.contentPanel.setVisible(false);
        super.onShow();
    }

    @Override
    protected final void onHide() {
        // Each release is paired with clearing the background that used that image.
        ResourceLookup.release(1615);
        this.buttonA.setBackground((Drawable) null);
        ResourceLookup.release(1614);
        this.buttonB.setBackground((Drawable) null);
        ResourceLookup.release(1616);
        this.buttonC.setBackground((Drawable) null);
        ResourceLookup.release(1635);
        this.chartView.setBackground((Drawable) null);
        super.onHide();
    }

    /**
     * Does nothing until a 17420 reply has set pendingData. Since pendingData is never cleared
     * here, every later call opens PlayerInfoScreen again and passes the data with its count.
     */
    final void applyPending() {
        if (this.pendingData != null) {
            PlayerInfoScreen.instance.open();
            PlayerInfoScreen.instance.refresh(this.pendingData, this.pendingData.getCount());
        }
    }
}
