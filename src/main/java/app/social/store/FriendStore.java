/*
 * Holds the friend list in one shared instance that reads and writes through the Record interface.
 */
package app.social.store;

import model.io.Payload;
import model.io.Record;
import model.social.Contact;

/** The friend list. */
public class FriendStore implements Record {

    public static final FriendStore instance = new FriendStore();

    private FriendStore() {
    }

    private final java.util.List<Contact> friends = new java.util.ArrayList<>();

    /**
     * Returns the live list itself, so callers see later reads and any changes they make reach the
     * store.
     */
    public java.util.List<Contact> getFriends() {
        return friends;
    }

    @Override
    public void write(Payload out) {
        // Copied to an array for the payload, so the list itself is left as it is.
        out.put(friends.toArray(new Contact[0]));
    }

    @Override
    public void read(Payload in) {
        // The same list object is cleared and refilled rather than replaced, so references from
        // getFriends stay valid after a read.
        friends.clear();
        friends.addAll(java.util.Arrays.asList(in.getArray(Contact[]::new, Contact::new)));
    }
}
