/*
 * Opens the chapter chooser: if the current campaign has at most one entry it shows a message,
 * otherwise it gives ChapterPage one labelled row per entry after the first and shows the page
 * centred on screen through TooltipManager. Row i shows entry i+1, the same offset
 * ChapterConfirmAction applies when a row is chosen.
 */
package app.pages;

import app.data.campaign.Campaign;
import app.ui.tooltip.TooltipManager;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.core.display.Display;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.style.paint.Color;
import engine.widget.ListItem;
import engine.widget.MessageBox;

import model.entry.Entry;

final class OpenChapterAction implements Action {
    private DetailPanel panel = null;

    OpenChapterAction(DetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void execute(ActionContext ctx) {
        // Covers both an empty entries array and one holding only the unlisted first entry.
        if (Campaign.INSTANCE.getCurrent().getEntries().length <= 1) {
            MessageBox.show(GameApp.getInstance().getString(ResourceIds.NO_ENTRIES_MESSAGE));
        } else {
            ChapterPage page = ChapterPage.INSTANCE;
            Entry[] entries = Campaign.INSTANCE.getCurrent().getEntries();
            ListItem item;
            int count;

            // Rows are only ever added here: e.g. 5 entries give count 4, so a list with 2 rows
            // gains 2 and one with 6 rows gains none.
            for (count = entries.length - 1; page.list.getChildren().size()
                    < count; page.list.addChild(item)) {
                item = new ListItem("", -1, 20);
                item.fillWidth();
                item.setVAlign(VAlign.Center);
                item.setSpacing(3);
                item.enableClick();
                item.setBackground(new Color(0, 1728053247));
            }

            // the first entry is not listed
            Entry[] others = new Entry[entries.length - 1];
            if (count > 0) {
                System.arraycopy(entries, 1, others, 0, count);
            }

            for (int index = 0; index < page.list.getChildren().size(); ++index) {
                ListItem row = (ListItem) page.list.getChild(index);
                // Rows left over from a longer earlier list are hidden rather than removed, so a
                // later, longer list can reuse them.
                if (index >= count) {
                    row.setVisible(false);
                } else {
                    row.setVisible(true);
                    Entry entry = others[index];
                    // The level is cast to int and wrapped with the suffix in parentheses inside
                    // the @{...} span.
                    row.setText(entry.getName() + "  @{#FF00FF00|(" + (int) entry.getLevel() + GameApp.getInstance()
                            .getString(ResourceIds.LEVEL_SUFFIX) + ")}");
                    row.setOnClick(page.itemListener);
                }
            }
            ChapterPage chapterPage = page;
            DetailPanel detailPanel = this.panel;

            // Anchoring at the display centre with Center alignment on both axes places the page
            // in the middle of the screen.
            TooltipManager.getInstance().showAnchored(chapterPage,
                    Display.getInstance().getBounds().centerX(), Display.getInstance().getBounds().centerY(),
                    HAlign.Center, VAlign.Center);
        }
    }
}
