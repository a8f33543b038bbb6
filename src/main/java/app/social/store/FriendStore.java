package app.social.store;

import model.io.Payload;
import model.io.Record;
import model.social.Contact;

/** The friend list. */
public class FriendStore implements Record {

    private Contact[] contacts = new Contact[0];

    public static final FriendStore instance = new FriendStore();

    private FriendStore() {
    }

    private final java.util.List<Contact> friends = new java.util.ArrayList<>();

    public java.util.List<Contact> getFriends() {
        return friends;
    }

    @Override
    public void write(Payload out) {
    }

    @Override
    public void read(Payload in) {
    }
}
