/*
 * A vertical tab: a heading, the notice text and its empty marker, a heading, the description text
 * and its marker, then a TabView filling the rest. The constructor creates that TabView and stores
 * it in the owner's listView, so listView exists only once this tab is built.
 */
package app.ui.shop2;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.widget.Label;
import engine.widget.layout.Layout;

/**
 * The notice tab: the notice and the description of the level tasks (each with a marker shown
 * while it is empty), over the level tabs of tasks, which it makes for the screen (its listView).
 */
final class NoticeTab extends engine.ui.Panel {

    /** A text that, blank, gives its place to the empty marker. */
    static final class Text extends engine.ui.TextBlock {
        Text() {
            super("", 0xFFFFFFFF, 18);
            fillWidth();
            wrapText();
        }

        /**
         * Only the text's own visibility changes; the matching empty marker is a separate label
         * and is not touched here.
         */
        void setBlank(boolean blank) {
            setVisible(!blank);
        }
    }

    final Text noticeText = new Text();
    /**
     * Both markers show the same string.
     */
    final Label noticeEmpty = new Label(GameApp.getInstance().getString(ResourceIds.NONE_TEXT), 0xFF888888, 18);
    final Text descriptionText = new Text();
    final Label descriptionEmpty = new Label(GameApp.getInstance().getString(ResourceIds.NONE_TEXT), 0xFF888888, 18);

    NoticeTab(MissionScreen owner) {
        super(Layout.VERTICAL);
        fillParent();
        setPadding(10);
        setSpacing(4);
        add(new Label(GameApp.getInstance().getString(ResourceIds.NOTICE_LABEL), 0xFFFFFF00, 20));
        add(noticeText);
        add(noticeEmpty);
        add(new Label(GameApp.getInstance().getString(ResourceIds.DESCRIPTION), 0xFFFFFF00, 20));
        add(descriptionText);
        add(descriptionEmpty);
        // Building a second NoticeTab would replace the owner's listView with a new one.
        owner.listView = new engine.ui.TabView();
        owner.listView.fillWidth();
        owner.listView.fillRemaining();
        add(owner.listView);
    }
}
