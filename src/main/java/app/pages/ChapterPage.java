/*
 * Singleton page wrapping one full-size ListBox that OpenChapterAction fills and
 * ChapterConfirmAction reads by selected index.
 */
package app.pages;

import app.ui.skin.Skin;

import com.game.app.SkinIds;

import engine.event.action.Action;
import engine.widget.ListBox;
import engine.widget.layout.Scale;
import engine.widget.view.Page;

final class ChapterPage extends Page {
    static final ChapterPage INSTANCE = new ChapterPage();
    ListBox list = null;

    /**
     * One shared handler, which OpenChapterAction sets on every visible row.
     */
    final Action itemListener = new ChapterConfirmAction(this);

    private ChapterPage() {
        setBackground(Skin.of(SkinIds.PANEL_FRAME));
        setScale(Scale.DEFAULT);
        setSize(240, 320);
        setPadding(8);
        this.list = new ListBox();
        this.list.fillParent();
        setContent(this.list);
    }
}
