/*
 * Adds nothing to ResourceLookup, and because its constructor is private it cannot be instantiated
 * elsewhere.
 */
package app.graphics;

import app.res.ResourceLookup;

/** The numbered bitmaps under another name. */
public class TextureManager extends ResourceLookup {

    private TextureManager() {
    }
}
