/*
 * Holds a popup option as a short id, two strings and two ints, written and read in that order.
 * Several getters and setters are aliases that reach the same fields. The static pending slot is
 * shared by every instance and subclass, and it is not part of the wire body.
 */
package model.player;

import model.io.Payload;
import model.io.Record;

/**
 * A popup option or notice: its title (the label of the button that takes it up), its text (the
 * description), an icon and the item it opens.
 */
public class Option implements Record {

    private short id;
    private String label = "";
    private String description = "";
    private int iconType;
    private int resourceId;

    /**
     * getItemId and getIconKey both return the one short id.
     */
    public short getItemId() {
        return id;
    }

    public short getIconKey() {
        return getItemId();
    }

    public void setId(short id) {
        this.id = id;
    }

    /**
     * setType and setOptionId both forward to setId, so all three overwrite the same id.
     */
    public void setType(short id) {
        setId(id);
    }

    public void setOptionId(short id) {
        setId(id);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The title aliases the label, and the text aliases the description. setContent goes through
     * setText on its way to setDescription.
     */
    public String getTitle() {
        return getLabel();
    }

    public void setTitle(String title) {
        setLabel(title);
    }

    public String getText() {
        return getDescription();
    }

    public void setText(String text) {
        setDescription(text);
    }

    public void setContent(String text) {
        setText(text);
    }

    public int getIconType() {
        return iconType;
    }

    public int getResourceId() {
        return resourceId;
    }

    /** The notice waiting to be shown, if any. */
    public static Option pending;

    @Override
    public void write(Payload out) {
        // The id is a short field, so it is written as a short, followed by label, description,
        // iconType and resourceId.
        out.put(id);
        out.put(label);
        out.put(description);
        out.put(iconType);
        out.put(resourceId);
    }

    @Override
    public void read(Payload in) {
        id = in.getShort();
        label = in.getString();
        description = in.getString();
        iconType = in.getInt();
        resourceId = in.getInt();
    }
}
