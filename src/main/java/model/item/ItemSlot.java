package model.item;

/** A hero slot holding an item (null when empty). */
public class ItemSlot extends ItemInstance {
}
