/*
 * An EntryMenu subclass that adds nothing.
 */
package app.ui.battle;

/** The item menu under another name. */
public class DetailDialog extends EntryMenu {
	/**
	 * Package-private, so only code in app.ui.battle can create one.
	 */
	DetailDialog() {
	}
}
