/*
 * Holds the items and currencies held, plus the city, writing items before the city. The player
 * comes from Session, not from this record. getItem, getCurrency and costOf all share one lookup.
 */
package app.data.game;

import app.data.session.Session;
import model.city.City;
import model.io.Payload;
import model.io.Record;
import model.item.ItemCost;
import model.player.Player;

/** Global game data: the current player, the currencies and items held, and the city. */
public class GameData implements Record {

    private ItemCost[] items = new ItemCost[0];
    private City city = new City();

    public static final GameData instance = new GameData();
    /**
     * Both names refer to the same instance.
     */
    public static final GameData INSTANCE = instance;

    private GameData() {
    }

    public City getCity() {
        return city;
    }

    public Player getPlayer() {
        return Session.INSTANCE.getPlayer();
    }

    public Player player() {
        return getPlayer();
    }

    /** The amount of an item or currency type held; zero when none. */
    public ItemCost getItem(byte type) {
        return costOf(type);
    }

    public ItemCost getCurrency(byte type) {
        return costOf(type);
    }

    /**
     * A linear scan. A missing type gives a new zero cost that is not stored in items; for
     * example, type 5 when absent gives amount 0.
     */
    public ItemCost costOf(int type) {
        for (ItemCost item : items) {
            if (item.getType() == type) {
                return item;
            }
        }
        return new ItemCost(type, 0);
    }

    @Override
    public void write(Payload out) {
        out.put(items);
        city.write(out);
    }

    @Override
    public void read(Payload in) {
        // Items are replaced whole, and the read order must match write: items first, then the
        // city.
        items = in.getArray(ItemCost[]::new, ItemCost::new);
        city.read(in);
    }
}
