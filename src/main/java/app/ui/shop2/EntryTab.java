/*
 * A vertical panel with padding 10: a markup hint label across the top and, under it, a list that
 * takes the remaining height, with rows 5 apart.
 */
package app.ui.shop2;

import engine.widget.RichLabel;
import engine.widget.layout.Layout;

/** A list tab of the benefit centre (slots, recipes): a hint line over the rows. */
final class EntryTab extends engine.ui.Panel {
    final engine.ui.VerticalList list = new engine.ui.VerticalList();
    final RichLabel hintLabel = new RichLabel("", 0xFFFFFFFF, 18);

    EntryTab(MissionScreen owner) {
        super(Layout.VERTICAL);
        fillParent();
        setPadding(10);
        hintLabel.enableMarkup();
        hintLabel.fillWidth();
        add(hintLabel);
        list.fillWidth();
        list.fillRemaining();
        list.setSpacing(5);
        add(list);
    }
}
