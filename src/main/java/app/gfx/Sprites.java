/*
 * Adds nothing to ResourceLookup; the private constructor means no instance can be made.
 */
package app.gfx;

import app.res.ResourceLookup;

/** The numbered bitmaps under another name. */
public class Sprites extends ResourceLookup {

    private Sprites() {
    }
}
