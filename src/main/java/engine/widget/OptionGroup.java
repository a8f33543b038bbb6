/*
 * Builds a panel of count toggle buttons; a tap flips that option's selected state and then calls
 * changed with the tap's context. Options do not affect each other, so any number may be on at
 * once. getSelection reports the on options by index, and clearSelection turns them all off
 * without calling changed.
 */
package engine.widget;

import java.io.ByteArrayOutputStream;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.ui.TabButton;
import engine.widget.image.ImageView;
import engine.widget.layout.Arrangement;

/** A row of options that each toggle on a tap; the change Action runs after each toggle. */
public class OptionGroup extends Panel {

    public OptionGroup(byte count, Arrangement arrangement) {
        super(arrangement);
        // count is a byte, so a negative count makes no options and at most 127 are made.
        for (int i = 0; i < count; i++) {
            final TabButton option = new TabButton();
            option.fillHeight();
            option.setOnClick(new Action() {
                @Override
                public void perform(ActionContext context) {
                    option.setSelected(!option.isSelected());
                    changed(context);
                }
            });
            add(option);
        }
    }

    /** Gives every option this text, colour and size. */
    public void setLabel(String text, int color, int size) {
        // Every child is cast to Label, so all children are expected to be labels.
        for (ImageView option : children) {
            ((Label) option).setText(text);
            ((Label) option).setTextColor(color);
            ((Label) option).setTextSize(size);
        }
    }

    /** The indexes of the options that are on. */
    public byte[] getSelection() {
        ByteArrayOutputStream on = new ByteArrayOutputStream();
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).isSelected()) {
                // write keeps the low byte of i, which holds every index since count is a byte.
                // Example: options 0 and 2 on give {0, 2}.
                on.write(i);
            }
        }
        return on.toByteArray();
    }

    public void clearSelection() {
        for (ImageView option : children) {
            option.setSelected(false);
        }
    }
}
