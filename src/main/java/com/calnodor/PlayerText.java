/*
 * Adds nothing to ItemText; its private constructor blocks creation from outside.
 */
package com.calnodor;

/** The task texts under another name. */
public class PlayerText extends ItemText {

	private PlayerText() {
	}
}
