/*
 * Models one node of a bracket tree that serializes recursively. The left and right children are
 * full records of this same type and come first, followed by the node's kind, status, side, match
 * id and player. Each subtree is therefore read completely before its parent's own fields, and
 * write produces the same order.
 */
package data.response;

import model.io.Payload;
import model.io.Record;

/** A node of the bracket tree: children, kind (0 = inner), status, side, match and player. */
public class ItemData implements Record {

    /** The player at a node. */
    public static class Player implements Record {

        /**
         * Avatar id then name, in the same order in both directions.
         */
        private int avatarId;
        private String name = "";

        public int getAvatarId() {
            return avatarId;
        }

        public String getName() {
            return name;
        }

        @Override
        public void write(Payload out) {
            out.put(avatarId);
            out.put(name);
        }

        @Override
        public void read(Payload in) {
            avatarId = in.getInt();
            name = in.getString();
        }
    }

    /**
     * Children are nested records of this type, so reading a tree of depth d takes d nested read
     * calls.
     */
    private ItemData left;
    private ItemData right;
    private byte kind;
    private byte status;
    private byte side;
    private int matchId;
    private Player player;

    public ItemData getLeft() {
        return left;
    }

    public ItemData getRight() {
        return right;
    }

    public byte getKind() {
        return kind;
    }

    public byte getStatus() {
        return status;
    }

    public byte getSide() {
        return side;
    }

    public int getMatchId() {
        return matchId;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public void write(Payload out) {
        out.put(left);
        out.put(right);
        out.put(kind);
        out.put(status);
        out.put(side);
        out.put(matchId);
        out.put(player);
    }

    @Override
    public void read(Payload in) {
        // Both subtrees are consumed before this node's kind byte, so reordering these lines would
        // shift every later value.
        left = in.get(ItemData::new);
        right = in.get(ItemData::new);
        kind = in.getByte();
        status = in.getByte();
        side = in.getByte();
        matchId = in.getInt();
        player = in.get(Player::new);
    }
}
