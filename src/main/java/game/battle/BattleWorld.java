/*
 * A single shared world that holds the hero, the unit array, a focus id, a camera and the pending
 * action. Only the hero and the units are serialised, hero first. Focus, camera and pendingAction
 * stay local, so a read leaves them as they were. findUnit scans the array in order and returns
 * null when no id matches.
 */
package game.battle;

import app.data.session.Session;
import model.io.Payload;
import model.io.Record;
import model.player.Player;
import model.skill.ActionInfo;

/** The battle world: the hero, the units, the camera and the action in flight. */
public class BattleWorld implements Record {

    /** The player's hero: its grid position. */
    public static class Hero implements Record {

        /**
         * Index 0 is x and index 1 is y; read replaces the array with whatever length arrives.
         */
        private short[] gridPosition = new short[2];

        public short[] getGridPosition() {
            return gridPosition;
        }

        @Override
        public void write(Payload out) {
            out.put(gridPosition);
        }

        @Override
        public void read(Payload in) {
            gridPosition = in.getShorts();
        }
    }

    /** The view onto the battle grid. */
    public static class Camera {

        private int x;
        private int y;

        public void moveTo(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    private Hero hero = new Hero();
    /**
     * Starts empty, so findUnit returns null rather than failing before the first read.
     */
    private BattleUnit[] units = new BattleUnit[0];
    private int focusId;
    private Camera camera = new Camera();

    private static final BattleWorld instance = new BattleWorld();

    /** The player in battle. */
    public static Player player = Session.INSTANCE.getPlayer();

    /** The action sent and not yet answered. */
    public ActionInfo pendingAction;

    private BattleWorld() {
    }

    public static BattleWorld getInstance() {
        return instance;
    }

    public Hero getHero() {
        return hero;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Returns the first unit with that id, or null, so callers must check the result before use.
     */
    public BattleUnit findUnit(int id) {
        for (BattleUnit unit : units) {
            if (unit.getId() == id) {
                return unit;
            }
        }
        return null;
    }

    /** Follows the unit showing this entity. */
    public void focus(int entityId) {
        focusId = entityId;
    }

    @Override
    public void write(Payload out) {
        hero.write(out);
        out.put(units);
    }

    @Override
    public void read(Payload in) {
        hero.read(in);
        // Replaces units with a fresh array and drops the old one.
        units = in.getArray(BattleUnit[]::new, BattleUnit::new);
    }
}
