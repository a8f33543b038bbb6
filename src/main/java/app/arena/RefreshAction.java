/*
 * A single popup menu, 160 by 120, with a title and two buttons. Their listeners get this menu
 * when they are built and read member when tapped. show stores the tapped record's entry before
 * opening, so both chat and view act on the player tapped last.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import data.item.Entry;
import engine.core.display.Display;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.ui.Anchor;
import engine.ui.PopupMenu;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.layout.Layout;
import game.ui.image.Images;

/** Popup of actions for the player of a treasure record: chat with them, or view their team. */
final class RefreshAction extends PopupMenu {
    static final RefreshAction instance = new RefreshAction();
    private static final int WIDTH = 160, HEIGHT = 120;
    /**
     * Set by show; it is package-visible so the button listeners can read it.
     */
    Entry member;
    private final Label titleLabel = new Label("", -1, 20);

    private RefreshAction() {
        setSize(WIDTH, HEIGHT);
        setLayout(Layout.VERTICAL);
        setBackgroundImage(Images.get(ImageIds.MENU_BACKGROUND));
        setAnchor(Anchor.top);
        titleLabel.setAutoSize();
        titleLabel.setHAlign(HAlign.Center);
        add(titleLabel);
        button(ResourceIds.MENU_CHAT, new StatusClickListener(this));
        button(ResourceIds.MENU_VIEW, new ToggleActionListener(this));
    }

    private void button(int textId, Action action) {
        Button button = new Button(GameApp.getInstance().getString(textId));
        button.setSize(80, 35);
        button.setHAlign(HAlign.Center);
        button.setMargin(0, 5, 0, 0);
        button.setOnClick(action);
        add(button);
    }

    /** Opens at the touch point, kept inside the screen. */
    void show(Entry member, int x, int y) {
        this.member = member;
        titleLabel.setText(member.getPlayerName());
        // Clamps the corner so that, even after the 10 pixel offset below, the popup stays on the
        // display. For example, on a 480 wide display a tap at x 400 gives min(400, 310) = 310, a
        // margin of 320, and a right edge at 480.
        int left = Math.min(x, Display.current.getWidth() - 10 - WIDTH);
        int top = Math.min(y, Display.current.getHeight() - 10 - HEIGHT);
        setMargin(left + 10, top + 10, 0, 0);
        show();
    }
}
