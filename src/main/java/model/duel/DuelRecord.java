package model.duel;

import data.shop.ShopItem;

/** A duel history line under another name. */
public class DuelRecord extends ShopItem {
}
