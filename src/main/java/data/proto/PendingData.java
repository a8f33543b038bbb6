/*
 * Reads and writes the level card's player info. The player name always follows marks, then up to
 * six optional parts, each behind a bit: 1 title, 2 message, 4 first entry, 8 second entry, 16
 * selectable, 32 claimable. The has methods expose those bits, so a screen can tell a sent false
 * or empty value from one that was never sent. There are no setters, so marks changes only through
 * read, and writing a fresh object sends a zero marks and the name. The response subclass prepends
 * a count byte before calling these methods.
 */
package data.proto;

import data.card.Entry;
import model.io.Payload;
import model.io.Record;

/** The player info of the level card screen. */
public class PendingData implements Record {

    private int marks;
    private String playerName = "";
    private String title = "";
    private String message = "";
    /**
     * Null unless a read had bit 4 set; check hasFirstItem before use.
     */
    private Entry firstItem;
    /**
     * Null unless a read had bit 8 set; check hasSecondItem first.
     */
    private Entry secondItem;
    private boolean selectable;
    private boolean claimable;

    public String getPlayerName() {
        return playerName;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasTitle() {
        return (marks & 1) != 0;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasMessage() {
        return (marks & 2) != 0;
    }

    public Entry getFirstItem() {
        return firstItem;
    }

    public boolean hasFirstItem() {
        return (marks & 4) != 0;
    }

    public Entry getSecondItem() {
        return secondItem;
    }

    public boolean hasSecondItem() {
        return (marks & 8) != 0;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean hasSelectable() {
        return (marks & 16) != 0;
    }

    public boolean isClaimable() {
        return claimable;
    }

    public boolean hasClaimable() {
        return (marks & 32) != 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(playerName);
        if ((marks & 1) != 0) {
            out.put(title);
        }
        if ((marks & 2) != 0) {
            out.put(message);
        }
        if ((marks & 4) != 0) {
            out.put(firstItem);
        }
        if ((marks & 8) != 0) {
            out.put(secondItem);
        }
        if ((marks & 16) != 0) {
            out.put(selectable);
        }
        if ((marks & 32) != 0) {
            out.put(claimable);
        }
    }

    @Override
    public void read(Payload in) {
        // Read first because each later part is read only when its bit is set; parts whose bits
        // are clear keep their earlier values.
        marks = in.getInt();
        playerName = in.getString();
        if ((marks & 1) != 0) {
            title = in.getString();
        }
        if ((marks & 2) != 0) {
            message = in.getString();
        }
        if ((marks & 4) != 0) {
            firstItem = in.get(Entry::new);
        }
        if ((marks & 8) != 0) {
            secondItem = in.get(Entry::new);
        }
        if ((marks & 16) != 0) {
            selectable = in.getBoolean();
        }
        if ((marks & 32) != 0) {
            claimable = in.getBoolean();
        }
    }
}
