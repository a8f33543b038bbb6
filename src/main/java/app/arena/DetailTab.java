/*
 * Stacks a wrapping text area above a request panel, filling the parent with 10 padding.
 * setDetails joins the detail lines with newlines and passes the requests on; both are emptied on
 * null.
 */
package app.arena;

import engine.widget.Panel;
import engine.widget.TextArea;
import engine.widget.layout.Layout;
import proto.garrison.PlayerInfo;

/** The garrison's details tab: its detail texts and the pending join requests. */
final class DetailTab extends Panel {
    private final TextArea text = new TextArea("", -1, 18);
    private final RequestPanel requests = new RequestPanel();

    DetailTab() {
        super(Layout.VERTICAL);
        fillParent();
        setPadding(10);
        text.fillWidth();
        text.wrapHeight();
        add(text);
        add(requests);
    }

    /** Null clears the tab. */
    void setDetails(PlayerInfo.Details details) {
        text.setText(details == null ? "" : String.join("\n", details.getLines()));
        // A null array leaves the request panel empty, because setRequests returns right after
        // clearing.
        requests.setRequests(details == null ? null : details.getRequests());
    }
}
