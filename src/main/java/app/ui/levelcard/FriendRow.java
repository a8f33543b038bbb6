/*
 * A single friend list row: a full-width container 30 high holding one TextArea of text size 18,
 * whose text the reply handler sets after appending the row.
 */
package app.ui.levelcard;

import engine.widget.Container;
import engine.widget.TextArea;
import engine.widget.layout.Arrangement;

// friend list
final class FriendRow extends Container
{
    public FriendRow(FriendListScreen scene)
    {
        owner = scene;
        fillWidth();

        // style
        setHeight(30);
        setArrangement(Arrangement.EVEN);

        // text
        text = new TextArea();
        text.fillWidth();
        text.setHeight(30);
        text.setTextSize(18);
        append(text);
    }

    // elements
    public TextArea text;

    // internal
    final FriendListScreen owner;
}
