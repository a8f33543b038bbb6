/*
 * Fills this stack's item slot from the reward's item reference.
 */
package model.item;

/** An item stack made from a reward line. */
public class ItemStack extends ItemInstance {

    /** Shows the reward as this stack's item. */
    public void load(model.recipe.RecipeEntry.Reward reward) {
        setItem(reward.getItem());
    }
}
