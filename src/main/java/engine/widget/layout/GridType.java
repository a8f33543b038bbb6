/*
 * Lets Layout's constants be reached as GridType.GRID and so on; it cannot be instantiated.
 */
package engine.widget.layout;

/** The layouts under another name. */
public class GridType extends Layout {

    private GridType() {
        super(ABSOLUTE);
    }
}
