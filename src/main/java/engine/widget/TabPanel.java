/*
 * Builds a tabbed page view on ScrollList with scrolling off, where each header pairs with the
 * page at the same index. In style 0 a tap selects one tab, shows its page and runs the select
 * Action with a ClickContext carrying the index. In style 1 a tap only flips that tab's selected
 * state, and the shown page stays as it is. getSelection and getData report the chosen indexes as
 * bytes. build shows the selected page and fires the Action once the tabs are in.
 */
package engine.widget;

import android.graphics.Rect;

import engine.core.event.input.ClickContext;

import java.io.ByteArrayOutputStream;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.Drawable;
import engine.ui.TabButton;
import engine.ui.style.Fit;
import engine.widget.image.ImageView;

/**
 * Tabs over pages: a tap on a tab shows its page. In style 1 the tabs are toggles that a tap turns
 * on or off, and the selection is every tab that is on.
 */
public class TabPanel extends ScrollList {

    /**
     * Only 1 is treated specially; every other value behaves as 0.
     */
    private byte style;

    public TabPanel() {
        this((byte) 0);
    }

    public TabPanel(byte style) {
        this.style = style;
        // Pages do not scroll.
        setScrollable(false);
    }

    public TabPanel(byte style, Fit fit) {
        this(style);
        setFit(fit);
    }

    /** A page that does not size its width or height takes the page area's. */
    public void addTab(ImageView header, ImageView page) {
        if (page.getSizeFlags().wrapWidth) {
            page.fillWidth();
        }
        if (page.getSizeFlags().wrapHeight) {
            page.fillHeight();
        }
        add(header, page);
    }

    public void addTab(String text, ImageView page) {
        addTab(new TabButton(text, Label.DEFAULT_COLOR, Label.DEFAULT_SIZE), page);
    }

    /** Adds a tab with no page of its own; returns its header. */
    public TabButton addTab(String text, int color, int size) {
        TabButton tab = new TabButton(text, color, size);
        add(tab, new Panel());
        return tab;
    }

    /** Each tab is held to the tab strip, so one taller than the strip's tab size does not lie over the page. */
    @Override
    protected void onLayout() {
        super.onLayout();
        for (int i = 0; i < getTabCount(); i++) {
            // The header's bounds are cut to the strip's. intersect changes the copy only when the
            // two overlap, so a header wholly outside the strip keeps its place.
            Rect tab = new Rect(getTab(i).getBounds());
            if (tab.intersect(tabStrip().getBounds())) {
                getTab(i).layout(tab.left, tab.top, tab.width(), tab.height());
            }
        }
    }

    @Override
    protected void tapTab(int index, ActionContext context) {
        if (style == 1) {
            // The tab's state is flipped and the Action runs, but select is not called, so the
            // shown page and selectedIndex stay unchanged.
            getTab(index).setSelected(!getTab(index).isSelected());
            changed(context);
        } else {
            // the select Action learns which tab through a ClickContext
            ClickContext click = new ClickContext(index, 0);
            super.tapTab(index, click);
            // Consumption recorded on the ClickContext is copied back to the caller's context.
            if (click.isConsumed()) {
                context.consume();
            }
        }
    }

    public ImageView getTabButton(int index) {
        return getTab(index);
    }

    public ImageView getTabHeader(int index) {
        return getTab(index);
    }

    public ImageView getPage(int index) {
        return get(index);
    }

    public ImageView getPanel(int index) {
        return get(index);
    }

    public ImageView getTabContent(int index) {
        return get(index);
    }

    public void setSelectedIndex(int index) {
        select(index);
    }

    public void selectTab(int index) {
        select(index);
    }

    /** The indexes of the selected tabs. */
    public byte[] getSelection() {
        if (style != 1) {
            // Style 0 always gives one index, even with no tabs.
            return new byte[] {(byte) getSelectedIndex()};
        }
        ByteArrayOutputStream on = new ByteArrayOutputStream();
        for (int i = 0; i < getTabCount(); i++) {
            if (getTab(i).isSelected()) {
                // write keeps the low eight bits of the index; with tabs 0 and 2 on, the result is
                // {0, 2}.
                on.write(i);
            }
        }
        return on.toByteArray();
    }

    /** The selection, or null when no tab is selected. */
    public byte[] getData() {
        byte[] selection = getSelection();
        // In style 0 the array always has one entry, so null comes only from style 1 with every
        // tab off.
        return selection.length == 0 ? null : selection;
    }

    /** A label with the text of the selected tab. */
    public ImageView getCaption() {
        ImageView tab = getTabCount() == 0 ? null : getTab(getSelectedIndex());
        // A header that is not a Label, or no header at all, gives a new empty Label.
        return tab instanceof Label ? ((Label) tab).getCaption() : new Label();
    }

    /** The selected page. */
    public ImageView getView() {
        return size() == 0 ? null : get(getSelectedIndex());
    }

    @Override
    public void setListener(Action action) {
        setOnSelect(action);
    }

    public void setOnTabChange(Action action) {
        setOnSelect(action);
    }

    public void setOnTabChanged(Action action) {
        setOnSelect(action);
    }

    public void setTabPlacement(byte placement) {
        setTabPosition(placement);
    }

    /** 0: one tab selected at a time; 1: each tab toggles. */
    public void setTabStyle(byte style) {
        this.style = style;
    }

    /** The background of the tab strip. */
    public void setTabStyle(Drawable strip) {
        tabStrip().setBackground(strip);
    }

    public void setStyle(Drawable strip) {
        setTabStyle(strip);
    }

    /** Shows the first tab's page and tells the select Action, once every tab is in. */
    public void build() {
        // Style 1 has no single selection to show. This method replaces the list's build, so it
        // does not scroll back to the top.
        if (getTabCount() > 0 && style != 1) {
            select(getSelectedIndex());
            // A fresh ActionContext is passed because no input caused this change.
            changed(new ActionContext());
        }
    }
}
