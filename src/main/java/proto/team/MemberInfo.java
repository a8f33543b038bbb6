/*
 * Reads a team member as marks, name, level, job and guild, which are always present, plus a
 * result byte only when bit 1 is set. Before the record is sent back, resetResult sets the result
 * to zero, while resetFlags clears bit 1 so the result is left off entirely. For example, marks 1
 * writes guild and then the result byte; marks 0 stops at guild.
 */
package proto.team;

import model.io.Payload;
import model.io.Record;

/** A team member and the result of an invitation; sent back with the answer. */
public class MemberInfo implements Record {

    private int marks;
    private String name = "";
    private byte level;
    private byte job;
    private String guild = "";
    private byte result;

    public String getName() {
        return name;
    }

    public byte getLevel() {
        return level;
    }

    public byte getJob() {
        return job;
    }

    public String getGuild() {
        return guild;
    }

    public byte getResult() {
        return result;
    }

    public void resetResult() {
        result = 0;
    }

    public void resetFlags() {
        marks = 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(name);
        out.put(level);
        out.put(job);
        out.put(guild);
        if ((marks & 1) != 0) {
            out.put(result);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        name = in.getString();
        level = in.getByte();
        job = in.getByte();
        guild = in.getString();
        if ((marks & 1) != 0) {
            result = in.getByte();
        }
    }
}
