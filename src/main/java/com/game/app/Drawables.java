/*
 * Every id constant comes from ImageIds; the private constructor prevents instantiation.
 */
package com.game.app;

/** The named image and track ids under another name. */
public class Drawables extends ImageIds {

    private Drawables() {
    }
}
