/*
 * Holds the user profiles from the server's last read in one shared instance. find searches them
 * by id.
 */
package app.social;

import model.io.Payload;
import model.io.Record;
import model.user.UserProfile;

/** The user profiles the server sent, by player id. */
public class UserDirectory implements Record {

    private UserProfile[] profiles = new UserProfile[0];

    public static final UserDirectory instance = new UserDirectory();

    private UserDirectory() {
    }

    public static UserDirectory getInstance() {
        return instance;
    }

    /** The profile of a player; a blank one when unknown. */
    public static UserProfile find(int playerId) {
        // A linear scan that returns the first matching id.
        for (UserProfile p : instance.profiles) {
            if (p.getId() == playerId) {
                return p;
            }
        }
        // Each miss returns a new blank profile that is never stored, so changes to it are lost
        // and a second lookup returns another blank.
        return new UserProfile();
    }

    @Override
    public void write(Payload out) {
        out.put(profiles);
    }

    @Override
    public void read(Payload in) {
        // The whole array is replaced, so profiles absent from the new payload disappear.
        profiles = in.getArray(UserProfile[]::new, UserProfile::new);
    }
}
