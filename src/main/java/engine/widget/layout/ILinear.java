/*
 * Lets Layout's constants be reached as ILinear.LINEAR and so on; it cannot be instantiated.
 */
package engine.widget.layout;

/** The layouts under another name. */
public class ILinear extends Layout {

    private ILinear() {
        super(ABSOLUTE);
    }
}
