/*
 * Holds tier data as parallel static arrays indexed by a tier's index, plus one shared current
 * tier that starts at index 0.
 */
package app.ui.battle;

/** The five item tiers, their names and markup colours, and the tier the player has chosen. */
final class Tier {
	/**
	 * Entry i of names and entry i of colors belong to the same tier, so both arrays must keep the
	 * same order and length.
	 */
	static final String[] names = {"White", "Green", "Blue", "Purple", "Gold"};
	static final String[] colors = {"FFFFFFFF", "FF22AC38", "FF00AEEF", "FFFF00FF", "FFFFF200"};
	/** Chosen in SideDialog; the roster invite names it. */
	static Tier current = new Tier(0);

	final int index;

	Tier(int index) {
		this.index = index;
	}
}
