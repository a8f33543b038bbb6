/*
 * A vertical tab with padding 10: a markup summary label, then the list panel filling the
 * remaining height, then a wrapping info label. The list panel holds the row list and the empty
 * hint, both set to fill it, in the same area.
 */
package app.ui.shop2;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.widget.Label;
import engine.widget.RichLabel;
import engine.widget.layout.Layout;

/** The exchange tab: a summary line, the exchange rows (or a hint when there are none) and an info line. */
final class ExchangeTab extends engine.ui.Panel {

    /** The rows, with the hint shown in their place while there are none. */
    static final class ListPanel extends engine.ui.Panel {
        final engine.ui.VerticalList list = new engine.ui.VerticalList();
        /**
         * The hint text is read from the string resources when the panel is built.
         */
        final Label emptyHint = new Label(GameApp.getInstance().getString(ResourceIds.NO_ENTRIES_MESSAGE), 0xFF888888, 18);

        ListPanel() {
            fillWidth();
            fillRemaining();
            list.fillParent();
            list.setSpacing(5);
            add(list);
            emptyHint.centerText();
            emptyHint.fillParent();
            add(emptyHint);
        }
    }

    final ListPanel listPanel = new ListPanel();
    final RichLabel summaryLabel = new RichLabel("", 0xFFFFFFFF, 18);
    final Label infoLabel = new Label("", 0xFF987744, 18);

    ExchangeTab(MissionScreen owner) {
        super(Layout.VERTICAL);
        fillParent();
        setPadding(10);
        summaryLabel.enableMarkup();
        summaryLabel.fillWidth();
        add(summaryLabel);
        // Added between the two labels, so it takes the height they leave.
        add(listPanel);
        infoLabel.fillWidth();
        infoLabel.wrapText();
        add(infoLabel);
    }
}
