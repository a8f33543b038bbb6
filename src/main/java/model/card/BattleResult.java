/*
 * Holds a battle's rewards as a reply gives them: a stage byte, a list of rounds (each with a
 * value, a rate and items), a list of attribute costs, two bonus rates and the final items. There
 * are no marks, so write and read walk every field in one fixed order. Each list goes as a short
 * count followed by its elements, so any change to one method must be made to the other as well.
 */
package model.card;

import model.io.Payload;
import model.io.Record;
import model.item.Item;
import model.item.ItemCost;

/** A battle reward summary: the stage, its rounds, the attributes gained and the items won. */
public class BattleResult implements Record {

    /** One round of the battle and what it gave. */
    public static class Round implements Record {

        private int value;
        private byte rate;
        /**
         * Starts empty rather than null, so getItems gives an empty array before any read.
         */
        private Item[] items = new Item[0];

        public int getValue() {
            return value;
        }

        public byte getRate() {
            return rate;
        }

        public Item[] getItems() {
            return items;
        }

        @Override
        public void write(Payload out) {
            out.put(value);
            out.put(rate);
            out.put(items);
        }

        @Override
        public void read(Payload in) {
            value = in.getInt();
            rate = in.getByte();
            items = in.getArray(Item[]::new, Item::new);
        }
    }

    private byte stage;
    private Round[] rounds = new Round[0];
    private ItemCost[] attributes = new ItemCost[0];
    private int firstBonusRate;
    private int secondBonusRate;
    private Item[] items = new Item[0];

    public byte getStage() {
        return stage;
    }

    public Round[] getRounds() {
        return rounds;
    }

    public ItemCost[] getAttributes() {
        return attributes;
    }

    public int getFirstBonusRate() {
        return firstBonusRate;
    }

    public int getSecondBonusRate() {
        return secondBonusRate;
    }

    public Item[] getItems() {
        return items;
    }

    @Override
    public void write(Payload out) {
        out.put(stage);
        out.put(rounds);
        out.put(attributes);
        out.put(firstBonusRate);
        out.put(secondBonusRate);
        out.put(items);
    }

    @Override
    public void read(Payload in) {
        stage = in.getByte();
        // Each round is made fresh and reads its value, rate and whole item list before the next
        // round starts, so the rounds and their items are interleaved in the stream.
        rounds = in.getArray(Round[]::new, Round::new);
        // The attribute list comes only after the last round's items have been read, so the rounds
        // must be fully consumed for this count to line up.
        attributes = in.getArray(ItemCost[]::new, ItemCost::new);
        firstBonusRate = in.getInt();
        secondBonusRate = in.getInt();
        items = in.getArray(Item[]::new, Item::new);
    }
}
