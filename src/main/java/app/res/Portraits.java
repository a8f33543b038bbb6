/*
 * A subclass that adds nothing.
 */
package app.res;

/** The numbered bitmaps under another name. */
public class Portraits extends ResourceLookup {

    private Portraits() {
    }
}
