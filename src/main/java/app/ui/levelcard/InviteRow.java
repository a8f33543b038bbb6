/*
 * One invite list row: a full-width container 30 high with a single TextArea of text size 18,
 * which InviteStateHandler fills after the row is appended.
 */
package app.ui.levelcard;

import engine.widget.Container;
import engine.widget.TextArea;
import engine.widget.layout.Arrangement;

final class InviteRow extends Container
{
    public InviteRow(InviteScreen scene)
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
    TextArea text;
    // internal
    final InviteScreen owner;
}
