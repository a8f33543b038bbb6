/*
 * Gives the members of ImageIds a second type name, with only a private constructor.
 */
package com.game.app;

/** The named image and track ids under another name. */
public class Images extends ImageIds {

    private Images() {
    }
}
