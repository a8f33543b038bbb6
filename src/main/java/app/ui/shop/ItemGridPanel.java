/*
 * Shows FreeItem entries in a wrapped grid of 15 fixed slots, with a pager row of numbered buttons
 * below. setItems stores the array, rebuilds the page buttons and shows page 0. Each button's
 * PageClickListener calls showPage, which maps page n to items n*15 through n*15+14 and fills the
 * same 15 slots. The slot widgets are created once, and only their content and tap listener
 * change.
 */
package app.ui.shop;

import app.ui.common.BoxBackground;
import app.ui.common.ItemCell;

import com.game.app.GameApp;
import com.game.app.StringIds;

import engine.graphics.HAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.base.Widget;
import engine.widget.layout.Arrangement;

import model.shop.FreeItem;

/**
 * A grid of items with 15 slots per page and a bar of page buttons.
 */
final class ItemGridPanel extends Panel {
    final FreeItemScreen owner;
    /**
     * Set through setItems; showPage reads it by index and treats null as having no items.
     */
    FreeItem[] items;

    private Widget[] slots = null;
    private Panel pageBar = null;
    private Label[] pageButtons = null;
    private Panel grid = new Panel();

    ItemGridPanel(FreeItemScreen p) {
        super();
        owner = p;

        grid.setArrangement(Arrangement.WRAP);
        grid.fillWidth();
        grid.setPadding(5);
        grid.setBackground(new BoxBackground(0xFF000000, 0xFF775D3C));

        // create slots
        slots = new Widget[15];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Widget();
            slots[i].setSize(140, 48);
            slots[i].setBackground(new BoxBackground(0xFF231B15, 0xFF775D3C));
            slots[i].setMargins(3, 5, 0, 0);
            slots[i].enableTouch();
            slots[i].setContent(new ItemCell());
            slots[i].setHoverHandler(new HoverTip(slots[i]));  // shows the item's tooltip
            grid.addChild(slots[i]);
        }
        addChild(grid);

        // pager bar
        Panel pager = new Panel();
        pager.setSize(436, 40);
        pager.setBackground(new BoxBackground(0xFF000000, 0xFF775D3C));
        pager.setMargins(0, 270, 0, 0);
        Label infoLabel = new Label("  " + GameApp.get().getString(StringIds.shopHint));
        infoLabel.fillWidth();
        infoLabel.setTextColor(0xFF987744);
        infoLabel.setTextSize(18);
        infoLabel.centerVertically();
        pager.addChild(infoLabel);

        pageBar = new Panel();
        pageBar.setSize(195, 35);
        pageBar.setMargins(230, 3, 0, 0);
        pageBar.setArrangement(Arrangement.RIGHT_TO_LEFT);
        pager.addChild(pageBar);
        addChild(pager);
    }

    public final void showPage(int num) {
        // Does nothing until setItems has built the buttons, and does nothing for a page past the
        // last button.
        if (pageButtons == null || num >= pageButtons.length) return;
        // Example: page 2 starts at item 30, so slot 4 shows items[34].
        final int base = num * 15;

        for (int i = 0; i < slots.length; i++) {
            ItemCell vc = (ItemCell) slots[i].getContent();
            // Slots past the end of the array are emptied, which happens on the last page.
            if (items == null || base + i >= items.length) {
                vc.setItem((FreeItem) null);
                slots[i].setOnClickListener(null);
            } else {
                vc.setItem(items[base + i]);
                // Each filled slot gets a new listener bound to its item, so a tap acts on the
                // item shown on the current page.
                slots[i].setOnTapListener(new FreeItemClickListener(items[base + i]));
            }
        }
    }

    public final void setItems(FreeItem[] freebies) {
        items = freebies;

        if (items != null) {
            // create new page buttons
            int size = items.length / 15 + 1;
            pageBar.removeAllChildren();  // remove previous page buttons
            pageButtons = new Label[size];
            for (int i = pageButtons.length - 1; i >= 0; i--) {
                pageButtons[i] = new Label("" + (i+1));
                pageButtons[i].setTextColor(-1);
                pageButtons[i].setTextSize(18);
                pageButtons[i].setHorizontalAlign(HAlign.Center);
                pageButtons[i].setSize(30, 30);
                pageButtons[i].setBackground(new BoxBackground(0xFFFF0000, 0xFF775D3C));
                pageButtons[i].setMargins(0,0,12,0);
                pageButtons[i].setOnClickListener(new PageClickListener(this, i));
                pageBar.addChild(pageButtons[i]);
            }

            showPage(0);
        } else {
            pageBar.removeAllChildren();
            showPage(0);
        }
    }
}
