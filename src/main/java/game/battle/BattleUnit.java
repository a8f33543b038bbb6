/*
 * Holds a unit's id, grid position and Entity, and serialises them through Payload. write and read
 * must keep the same order (id, x, y, entity), or a read shifts every field into the wrong slot.
 * The entity travels as a nested record with its own single int.
 */
package game.battle;

import model.io.Payload;
import model.io.Record;

/** A unit on the battle grid: its id, position and the entity it shows. */
public class BattleUnit implements Record {

    /** The entity of a unit. */
    public static class Entity implements Record {

        private int id;

        public int getId() {
            return id;
        }

        @Override
        public void write(Payload out) {
            out.put(id);
        }

        @Override
        public void read(Payload in) {
            // Reads the one int that write puts, so the two stay in step.
            id = in.getInt();
        }
    }

    private int id;
    private int x;
    private int y;
    private Entity entity;

    public int getId() {
        return id;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Entity getEntity() {
        return entity;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(x);
        out.put(y);
        out.put(entity);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        x = in.getInt();
        y = in.getInt();
        // Creates the Entity through the supplied constructor, replacing any earlier one.
        entity = in.get(Entity::new);
    }
}
