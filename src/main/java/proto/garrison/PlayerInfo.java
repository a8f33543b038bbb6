/*
 * Holds a garrison snapshot that is read from the server, edited through setters and written back.
 * Every field from marks through state always goes on the wire in one fixed order; only the
 * trailing garrisonId (bit 1) and requestType (bit 2) depend on marks. Plain setters such as
 * setName change values without touching marks. setGarrisonId and setRequestType raise their bits,
 * and prepareSubmit clears all bits so those two trailing values are left off. Because read copies
 * marks from the input, a received snapshot keeps its bits until they are set or cleared.
 */
package proto.garrison;

import model.io.Payload;
import model.io.Record;
import model.social.UnitInfo;

/** A garrison or guild, or one arena page entry; sent as a query or to save changes. */
public class PlayerInfo implements Record {

    /** The detail texts of a garrison, and the players asking to join it. */
    public static class Details implements Record {

        private String[] lines = new String[0];
        private UnitInfo[] requests = new UnitInfo[0];

        public String[] getLines() {
            return lines;
        }

        public UnitInfo[] getRequests() {
            return requests;
        }

        @Override
        public void write(Payload out) {
            out.put(lines);
            out.put(requests);
        }

        @Override
        public void read(Payload in) {
            // getStrings reads the text lines as one string array, and the join requests follow as
            // a UnitInfo array, in the same order as write.
            lines = in.getStrings();
            requests = in.getArray(UnitInfo[]::new, UnitInfo::new);
        }
    }

    private int marks;
    private int id;
    private String name = "";
    private byte level;
    private int score;
    private String notice = "";
    private String leaderName = "";
    private byte ranking;
    private short rank;
    private String guild = "";
    private byte memberCount;
    private byte memberLimit;
    private int experience;
    private int maxExperience;
    private int progress;
    private int progressLimit;
    private int reward;
    private int count;
    private int limit;
    private UnitInfo[] members = new UnitInfo[0];
    /**
     * Has no initializer, so it stays null until read assigns it.
     */
    private Details details;
    private byte state;
    private short garrisonId;
    /**
     * Has no getter; its value only leaves the object through write, when bit 2 is set.
     */
    private int requestType;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte getLevel() {
        return level;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public byte getRanking() {
        return ranking;
    }

    public short getRank() {
        return rank;
    }

    public String getGuild() {
        return guild;
    }

    public byte getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(byte memberCount) {
        this.memberCount = memberCount;
    }

    public byte getMemberLimit() {
        return memberLimit;
    }

    /**
     * Returns the same value as getMemberLimit.
     */
    public byte getMaxMembers() {
        return getMemberLimit();
    }

    public void setMemberLimit(byte memberLimit) {
        this.memberLimit = memberLimit;
    }

    public int getExperience() {
        return experience;
    }

    public int getMaxExperience() {
        return maxExperience;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Returns progress, just as getRequired returns progressLimit.
     */
    public int getCurrent() {
        return getProgress();
    }

    public int getProgressLimit() {
        return progressLimit;
    }

    public int getRequired() {
        return getProgressLimit();
    }

    public int getReward() {
        return reward;
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    public UnitInfo[] getMembers() {
        return members;
    }

    public Details getDetails() {
        return details;
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public short getGarrisonId() {
        return garrisonId;
    }

    public void setGarrisonId(short garrisonId) {
        this.garrisonId = garrisonId;
        marks |= 1;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
        marks |= 2;
    }

    /**
     * Does the same as setRequestType, so it also raises bit 2.
     */
    public void setType(int requestType) {
        setRequestType(requestType);
    }

    /** Clears the query marks, so the snapshot goes out as a save. */
    public void prepareSubmit() {
        // This also drops any bits copied in by read, so garrisonId and requestType are omitted
        // even for a snapshot that arrived with them. A later call to setGarrisonId sets bit 1
        // again.
        marks = 0;
    }

    @Override
    public void write(Payload out) {
        // Must stay in step with read field for field. Changing one type here, such as rank from
        // short to int, would shift every later field for the reader.
        out.put(marks);
        out.put(id);
        out.put(name);
        out.put(level);
        out.put(score);
        out.put(notice);
        out.put(leaderName);
        out.put(ranking);
        out.put(rank);
        out.put(guild);
        out.put(memberCount);
        out.put(memberLimit);
        out.put(experience);
        out.put(maxExperience);
        out.put(progress);
        out.put(progressLimit);
        out.put(reward);
        out.put(count);
        out.put(limit);
        out.put(members);
        out.put(details);
        out.put(state);
        // With marks 3 the record ends with state, a short garrisonId and an int requestType; with
        // marks 0 it ends at state.
        if ((marks & 1) != 0) {
            out.put(garrisonId);
        }
        if ((marks & 2) != 0) {
            out.put(requestType);
        }
    }

    @Override
    public void read(Payload in) {
        // The trailing values are read only when their bit is set, so with marks 0 garrisonId and
        // requestType keep whatever they held before.
        marks = in.getInt();
        id = in.getInt();
        name = in.getString();
        level = in.getByte();
        score = in.getInt();
        notice = in.getString();
        leaderName = in.getString();
        ranking = in.getByte();
        rank = in.getShort();
        guild = in.getString();
        memberCount = in.getByte();
        memberLimit = in.getByte();
        experience = in.getInt();
        maxExperience = in.getInt();
        progress = in.getInt();
        progressLimit = in.getInt();
        reward = in.getInt();
        count = in.getInt();
        limit = in.getInt();
        members = in.getArray(UnitInfo[]::new, UnitInfo::new);
        details = in.get(Details::new);
        state = in.getByte();
        if ((marks & 1) != 0) {
            garrisonId = in.getShort();
        }
        if ((marks & 2) != 0) {
            requestType = in.getInt();
        }
    }
}
