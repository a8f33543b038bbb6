/*
 * Computes an upgrade price from an item's level and quality.
 */
package model.item;

/** The money needed to upgrade an item. */
public final class UpgradeCost {

    private UpgradeCost() {
    }

    /** The price of the next level: grows with the level and the quality. */
    public static int of(Item item) {
        // For level 4 and quality 2, the price is 5 × 100 × 3 = 1500.
        return (item.getLevelNumber().getLevel() + 1) * 100 * (item.getQuality() + 1);
    }
}
