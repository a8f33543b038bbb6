/*
 * Holds one World with a single Camera, plus a static player and step counter. The camera keeps
 * its position, a target and a home point, and may follow a Focus wrapping a Unit.
 */
package client.world;

import app.data.session.Session;

import model.player.Player;

/** The duel and map world: the player, the steps taken and the camera. */
public final class World {

    private static final World world = new World();

    /**
     * Read from Session once, when the class initialises; if the session later holds a different
     * player, this field still points at the first.
     */
    public static Player player = Session.INSTANCE.getPlayer();
    /**
     * Starts at zero; nothing in this class updates it.
     */
    public static int stepCount;

    public final Camera camera = new Camera();

    private World() {
    }

    public static World get() {
        return world;
    }

    /** The view onto the world: where it is, where it moves to, its home and what it follows. */
    public static final class Camera {

        /** The unit the camera follows; null when none. */
        public Focus focus;
        public int x, y;
        /**
         * Targets are only stored; nothing in this class moves x or y toward them.
         */
        private int targetX, targetY;
        /**
         * Created once per camera at 0, 0; its fields have no public setters, so only code in this
         * package can move it.
         */
        private final Point home = new Point();

        public void setTargetX(int targetX) {
            this.targetX = targetX;
        }

        public void setTargetY(int targetY) {
            this.targetY = targetY;
        }

        public int getTargetX() {
            return targetX;
        }

        public int getTargetY() {
            return targetY;
        }

        public void setX(int x) {
            this.x = x;
        }

        public Point getHome() {
            return home;
        }
    }

    /** A point of the world. */
    public static final class Point {

        int x, y;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }
    }

    /** A unit the camera follows: where it is, where it walks to and its state. */
    public static final class Focus {

        public int x, y;
        /**
         * Unlike x and y, the target row is private and goes through its accessors.
         */
        private int targetY;
        private byte state;
        private final Unit unit;

        public Focus(Unit unit) {
            this.unit = unit;
        }

        public Unit getUnit() {
            return unit;
        }

        public byte getState() {
            return state;
        }

        public void setState(byte state) {
            this.state = state;
        }

        public void setTargetY(int targetY) {
            this.targetY = targetY;
        }

        public int getTargetY() {
            return targetY;
        }
    }

    /** A unit of the world; type 4 is special. */
    public static final class Unit {

        private final int type;

        public Unit(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
