/*
 * Carries a team member's name and then avatar id through a Payload. The name starts empty rather
 * than null, so getName has a value before any read.
 */
package model.player;

import model.io.Payload;
import model.io.Record;

/** A member of the player's team. */
public class TeamMember implements Record {

    private String name = "";
    private int avatarId;

    public String getName() {
        return name;
    }

    public int getAvatarId() {
        return avatarId;
    }

    @Override
    public void write(Payload out) {
        out.put(name);
        out.put(avatarId);
    }

    @Override
    public void read(Payload in) {
        name = in.getString();
        avatarId = in.getInt();
    }
}
