/*
 * Another name for ResourceLookup; its private constructor prevents any instances.
 */
package core.res;

import app.res.ResourceLookup;

/** The numbered bitmaps under another name. */
public class ImageCache extends ResourceLookup {

    private ImageCache() {
    }
}
