/*
 * A modal screen sized 70 by 70 percent and laid out as a centred column. The title and notice
 * text come from the app's strings, and a close button at the bottom is wired to a
 * NoticeCloseListener bound to this window.
 */
package app.menu;

import com.game.app.GameApp;
import com.game.app.R;
import com.game.app.ResourceIds;

import app.ui.style.GradientBackground;
import engine.graphics.HAlign;
import engine.widget.Button;
import engine.widget.Screen;
import engine.widget.TextArea;
import engine.widget.layout.Layout;

/** The announcement shown over the main menu the first time it opens, with a close button. */
final class NoticeWindow extends Screen {

    NoticeWindow() {
        setModal(true);
        setSizePercent(70, 70);
        setLayout(Layout.COLUMN_CENTER);
        setPadding(16);
        setSpacing(12);
        setBackground(new GradientBackground(0xf0202838, 0xffd8e4f8));
        setTitle(GameApp.getInstance().getString(ResourceIds.NOTICE_TITLE));
        TextArea text = new TextArea(GameApp.getInstance().getString(R.string.notice_text));
        text.fillWidth();
        add(text);
        Button close = new Button(GameApp.getInstance().getString(ResourceIds.CLOSE_ACTION));
        close.setHAlign(HAlign.Center);
        // The listener holds this window, so a tap closes this exact instance.
        close.setOnClick(new NoticeCloseListener(this));
        add(close);
    }
}
