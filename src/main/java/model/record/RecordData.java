/*
 * Holds the level card screen as seven optional parts, each owning a bit of marks: 1 role names, 2
 * ranking, 4 duel history, 8 header, 16 slots, 32 status, 64 title. write emits the marks, then
 * each marked part in that order, and read mirrors it. There are no setters, so the bits come only
 * from read. The single-type import of model.io.Record takes precedence over this package's own
 * Record class.
 */
package model.record;

import model.duel.DuelRecord;
import model.io.Payload;
import model.io.Record;
import model.role.Entry;

/**
 * The level card screen state: role names, ranking, duel history, header, slots, status and title.
 */
public class RecordData implements Record {

    private int marks;
    private String[] roleNames = new String[0];
    private Entry[] ranking = new Entry[0];
    private DuelRecord[] history = new DuelRecord[0];
    /**
     * Unlike the array fields, header starts null, so getHeader returns null until a read with bit
     * 8.
     */
    private RecordHeader header;
    private Entry[] slots = new Entry[0];
    private byte status;
    private String title = "";

    public String[] getRoleNames() {
        return roleNames;
    }

    public boolean hasRoleNames() {
        return (marks & 1) != 0;
    }

    public Entry[] getRanking() {
        return ranking;
    }

    public boolean hasRanking() {
        return (marks & 2) != 0;
    }

    public DuelRecord[] getHistory() {
        return history;
    }

    public boolean hasHistory() {
        return (marks & 4) != 0;
    }

    public RecordHeader getHeader() {
        return header;
    }

    public boolean hasHeader() {
        return (marks & 8) != 0;
    }

    public Entry[] getSlots() {
        return slots;
    }

    public boolean hasSlots() {
        return (marks & 16) != 0;
    }

    public byte getStatus() {
        return status;
    }

    public boolean hasStatus() {
        return (marks & 32) != 0;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasTitle() {
        return (marks & 64) != 0;
    }

    @Override
    public void write(Payload out) {
        // Example: marks 72 (8 plus 64) writes the marks, the header and the title, and nothing
        // else.
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(roleNames);
        }
        if ((marks & 2) != 0) {
            out.put(ranking);
        }
        if ((marks & 4) != 0) {
            out.put(history);
        }
        if ((marks & 8) != 0) {
            out.put(header);
        }
        if ((marks & 16) != 0) {
            out.put(slots);
        }
        if ((marks & 32) != 0) {
            out.put(status);
        }
        if ((marks & 64) != 0) {
            out.put(title);
        }
    }

    @Override
    public void read(Payload in) {
        // A part whose bit is clear keeps its value from an earlier read, and bits above 64 are
        // ignored by every check here.
        marks = in.getInt();
        if ((marks & 1) != 0) {
            roleNames = in.getStrings();
        }
        if ((marks & 2) != 0) {
            ranking = in.getArray(Entry[]::new, Entry::new);
        }
        if ((marks & 4) != 0) {
            history = in.getArray(DuelRecord[]::new, DuelRecord::new);
        }
        if ((marks & 8) != 0) {
            header = in.get(RecordHeader::new);
        }
        if ((marks & 16) != 0) {
            slots = in.getArray(Entry[]::new, Entry::new);
        }
        if ((marks & 32) != 0) {
            status = in.getByte();
        }
        if ((marks & 64) != 0) {
            title = in.getString();
        }
    }
}
