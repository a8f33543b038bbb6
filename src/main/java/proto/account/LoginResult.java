/*
 * The sign-in reply: an account id followed by an array of Role records, each an int id, a string
 * name, a byte class code and a short level. Roles come from read and can later grow through
 * addRole.
 */
package proto.account;

import model.io.Payload;
import model.io.Record;

/** The sign-in reply: the account id and its roles. */
public class LoginResult implements Record {

    /** One role of the account. */
    public static class Role implements Record {

        private int id;
        /**
         * name has no initializer, so a Role made with the no-argument constructor holds null
         * until read.
         */
        private String name;
        private byte classCode;
        private short level;

        public Role() {
        }

        public Role(int id, String name, byte classCode, short level) {
            this.id = id;
            this.name = name;
            this.classCode = classCode;
            this.level = level;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public byte getClassCode() {
            return classCode;
        }

        public short getLevel() {
            return level;
        }

        @Override
        public void write(Payload out) {
            out.put(id);
            out.put(name);
            out.put(classCode);
            out.put(level);
        }

        @Override
        public void read(Payload in) {
            id = in.getInt();
            name = in.getString();
            classCode = in.getByte();
            level = in.getShort();
        }
    }

    private int accountId;
    private Role[] roles = new Role[0];

    public int getAccountId() {
        return accountId;
    }

    public Role[] getRoles() {
        return roles;
    }

    /** Adds a role made since the sign-in. */
    public void addRole(Role role) {
        // Copies into an array one longer and puts the role in the last slot: with 2 roles, the
        // new one lands at index 2. Arrays handed out earlier by getRoles keep their old length.
        Role[] more = java.util.Arrays.copyOf(roles, roles.length + 1);
        more[roles.length] = role;
        roles = more;
    }

    @Override
    public void write(Payload out) {
        out.put(accountId);
        out.put(roles);
    }

    @Override
    public void read(Payload in) {
        accountId = in.getInt();
        roles = in.getArray(Role[]::new, Role::new);
    }
}
