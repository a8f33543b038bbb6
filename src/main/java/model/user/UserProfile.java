/*
 * A user's id and avatar id, two ints that write and read move in the same order, id first. There
 * are no setters, so both fields change only through read.
 */
package model.user;

import model.io.Payload;
import model.io.Record;

/** A user profile. */
public class UserProfile implements Record {

    private int id;
    private int avatarId;

    public int getId() {
        return id;
    }

    public int getAvatarId() {
        return avatarId;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(avatarId);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        avatarId = in.getInt();
    }
}
