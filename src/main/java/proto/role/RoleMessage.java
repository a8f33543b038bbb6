/*
 * Reads a kind byte and then a text, both always present. Compare getKind with RANDOM_NAME to tell
 * a suggested name from a refusal reason, since both arrive in the same text field.
 */
package proto.role;

import model.io.Payload;
import model.io.Record;

/** Message 8203 of role creation: a random name (kind 0), or the server's reason for a refusal. */
public class RoleMessage implements Record {

    public static final byte RANDOM_NAME = 0;

    private byte kind;
    private String text;

    public byte getKind() {
        return kind;
    }

    public String getText() {
        return text;
    }

    @Override
    public void write(Payload out) {
        out.put(kind);
        out.put(text);
    }

    @Override
    public void read(Payload in) {
        kind = in.getByte();
        text = in.getString();
    }
}
