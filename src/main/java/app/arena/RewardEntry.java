/*
 * Holds an item id and a quantity, which selects the packet that RewardSendListener sends.
 */
package app.arena;

public final class RewardEntry {

    int itemId;
    byte quantity;

    public RewardEntry(int id, byte quantity) {
        itemId = id;
        this.quantity = quantity;
    }
}
