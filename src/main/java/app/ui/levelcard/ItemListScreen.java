/*
 * Builds the singleton item list popup: a close button, a title, a row of three column headings
 * and a scrolling list. Showing the popup sends a 0x4416 request, and the 0x4417 reply goes to a
 * LoadHandler. showItems turns the screen's response into one DetailPanel per entry.
 */
package app.ui.levelcard;

import app.ui.skin.ImageCache;
import com.game.app.App;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.ReplyWait;
import data.card.Entry;
import data.proto.RecordData;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Container;
import engine.widget.Gravity;
import engine.widget.Label;
import engine.widget.Screen;
import engine.widget.ScrollList;
import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;

public final class ItemListScreen extends Screen {

    /**
     * This is the only instance, because the constructor is private. Its construction at class
     * initialization fetches the heading strings once.
     */
    public static final ItemListScreen instance = new ItemListScreen();

    private ItemListScreen() {
        Button backButton;
        Label titleLabel;
        Container header;
        Label tabLabel;
        // tabNames and tabCodes are sized 3 directly, so changing tabCount alone would not resize
        // them.
        final int tabCount = 3;
        tabNames = new String[3];
        tabCodes = new byte[3];
        tabNames[0] = App.getInstance().getString(ResourceIds.itemTabLeft);
        tabNames[1] = App.getInstance().getString(ResourceIds.itemTabMiddle);
        tabNames[2] = App.getInstance().getString(ResourceIds.itemTabRight);
        // These are widths in percent: 25 + 45 + 30 = 100, so the three headings together span the
        // full header width.
        tabCodes[0] = 25;
        tabCodes[1] = 45;
        tabCodes[2] = 30;
        // This is assigned here, before the listener is registered at the end of the constructor.
        replyListener = new LoadHandler(this);

        setSizePercent(60, 80);
        setAlign(HAlign.Center, VAlign.Center);

        setBackground(ImageCache.get(ImageIds.panelBackground));
        setLayout(Layout.FLOW);
        setPadding(0, 0, 0, 10);
        setGravity(Gravity.top);

        // header
        backButton = new Button();
        backButton.setSize(48, 48);
        backButton.setMargin(0, -15, -15, 0);
        backButton.setHAlign(HAlign.Right);
        backButton.setImages(ImageCache.get(ImageIds.closeButton), ImageCache.get(ImageIds.closeButtonPressed), null);
        backButton.setOnClick(new ClickListener(this));
        add(backButton);

        titleLabel = new Label(App.getInstance().getString(ResourceIds.itemListTitle), -674560, 20);
        titleLabel.fillWidth();
        titleLabel.setHeight(40);
        titleLabel.setMargin(0, -15, 0, 0);
        titleLabel.setTextHAlign(HAlign.Center);
        titleLabel.setTextVAlign(VAlign.Center);
        add(titleLabel);

        // tabs
        header = new Container();
        header.fillWidth();
        header.setHeight(30);
        header.setArrangement(Arrangement.EVEN);
        add(header);

        // Each heading is a Label sized by its tabCodes percentage and placed in the 30-high
        // header, which uses the EVEN arrangement.
        for (int i = 0; i < tabCount; i++) {
            tabLabel = new Label(tabNames[i], -83456, 18);
            tabLabel.setWidthPercent(tabCodes[i]);
            tabLabel.setHeight(30);
            tabLabel.setTextHAlign(HAlign.Center);
            tabLabel.setTextVAlign(VAlign.Center);
            header.append(tabLabel);
        }

        // body
        list = new ScrollList();
        list.fillWidth();
        list.fillHeight();
        list.enableScroll();
        add(list);

        // receive reply
        addMessageListener((short) 0x4417, replyListener);
    }

    // rebuilds the rows from the last reply
    static void showItems(ItemListScreen screen) {
        // The list is cleared before rebuilding, so calling this again with a new response
        // replaces the rows. A null response or null entries leave the list empty. Each row is
        // appended before showEntry fills it, the same order the other lists use.
        screen.list.removeAll();
        if (screen.response != null) {
            // items keeps the entries last shown.
            screen.items = screen.response.getEntries();
            if (screen.items != null) {
                for (Entry entry : screen.items) {
                    DetailPanel row = new DetailPanel(screen);
                    screen.list.append(row);
                    row.showEntry(entry);
                }
            }
        }
    }

    @Override
    protected final void onShow() {
        // Every show requests the items again, registering the 0x4416/0x4417 pair with ReplyWait
        // first.
        ReplyWait.expect((short) 0x4416, (short) 0x4417);

        // query from server
        Packet req = Packet.create((short) 0x4416);
        App.getInstance().getNetwork().send(req);

        super.onShow();
    }

    // reply data
    RecordData response;

    // elements
    ScrollList list;
    Entry[] items;

    // temp data
    String[] tabNames;
    // tab widths in percent
    byte[] tabCodes;

    // internal
    private Action replyListener;
}
