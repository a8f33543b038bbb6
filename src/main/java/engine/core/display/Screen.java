/*
 * Adds nothing to Display; its private constructor lets no other class create one.
 */
package engine.core.display;

/** The display under another name. */
public class Screen extends Display {

    private Screen() {
    }
}
