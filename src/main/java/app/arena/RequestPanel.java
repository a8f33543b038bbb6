/*
 * Lists join requests under a heading. Each row stores its UnitInfo as its user object, so
 * removeEntry can find it by identity. The accept and reject listeners receive the unit and this
 * panel.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.layout.Layout;
import model.social.UnitInfo;

/** The pending requests to join the garrison: a row each, with accept and reject buttons. */
final class RequestPanel extends Panel {

    RequestPanel() {
        super(Layout.VERTICAL);
        fillWidth();
        wrapHeight();
    }

    /** Null or empty leaves the panel empty. */
    void setRequests(UnitInfo[] units) {
        // Everything is cleared first, so a second call replaces the rows instead of adding to
        // them.
        removeAll();
        if (units == null || units.length == 0) {
            return;
        }
        // This heading is the panel's first child, which removeEntry relies on.
        add(new Label(GameApp.getInstance().getString(ResourceIds.MENU_REQUEST), 0xfff7952c, 18));
        for (UnitInfo unit : units) {
            Panel row = new Panel(Layout.HORIZONTAL);
            row.fillWidth();
            row.setHeight(36);
            row.setUserObject(unit);
            MemberTab.cell(row, unit.getName(), 35, -1);
            MemberTab.cell(row, "" + unit.getLevel(), 15, -1);
            button(row, ResourceIds.OK_TEXT).setOnClick(new ItemSendListener(unit, this));
            button(row, ResourceIds.CANCEL_TEXT).setOnClick(new ItemRemoveListener(unit, this));
            add(row);
        }
    }

    private static Button button(Panel row, int textId) {
        Button button = new Button(GameApp.getInstance().getString(textId));
        button.setSize(70, 30);
        button.setMargin(5, 0, 0, 0);
        row.add(button);
        return button;
    }

    /** Removes the row of this request, and the heading with the last one. */
    void removeEntry(UnitInfo item) {
        // Rows are matched by identity, against the object stored with setUserObject.
        for (engine.widget.image.ImageView row : getChildArray()) {
            if (row.getUserObject() == item) {
                remove(row);
            }
        }
        // If only the heading is left, no request remains, so the heading is removed too.
        if (getChildren().size() == 1) {
            removeAll();
        }
    }
}
