/*
 * Holds the mission screen: a marks int, then task groups, then an optional notice and
 * description, then help lines and shop text. Bit 1 of marks gates the notice and bit 2 gates the
 * description. Write and read apply the same tests, and the has methods report them. Each group
 * writes its level and then its tasks, and each task handles its own optional parts.
 */
package model.mission;

import model.io.Payload;
import model.io.Record;

/** The mission screen data: task groups, notice, description, help and shop text. */
public class MissionData implements Record {

    /** A group of tasks with its level. */
    public static class Group implements Record {

        /**
         * The level is a byte, and it is written before the group's tasks.
         */
        private byte level;
        private Task[] tasks = new Task[0];

        public byte getLevel() {
            return level;
        }

        public Task[] getTasks() {
            return tasks;
        }

        @Override
        public void write(Payload out) {
            out.put(level);
            out.put(tasks);
        }

        @Override
        public void read(Payload in) {
            level = in.getByte();
            tasks = in.getArray(Task[]::new, Task::new);
        }
    }

    /**
     * Bit 1 means a notice follows the groups, and bit 2 means a description follows it. With
     * marks 3, both are present, notice first.
     */
    private int marks;
    private Group[] groups = new Group[0];
    private String notice = "";
    private String description = "";
    private String[] helpLines = new String[0];
    private String shopText = "";

    public Group[] getGroups() {
        return groups;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * This reflects the marks from the last read, not whether the notice string is empty.
     */
    public boolean hasNotice() {
        return (marks & 1) != 0;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasDescription() {
        return (marks & 2) != 0;
    }

    public String[] getHelpLines() {
        return helpLines;
    }

    public String getShopText() {
        return shopText;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(groups);
        if ((marks & 1) != 0) {
            out.put(notice);
        }
        if ((marks & 2) != 0) {
            out.put(description);
        }
        out.put(helpLines);
        out.put(shopText);
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        groups = in.getArray(Group[]::new, Group::new);
        // When the bit is clear, the field is not read and keeps its earlier value.
        if ((marks & 1) != 0) {
            notice = in.getString();
        }
        if ((marks & 2) != 0) {
            description = in.getString();
        }
        // The help lines and shop text are always present, whatever the marks hold.
        helpLines = in.getStrings();
        shopText = in.getString();
    }
}
