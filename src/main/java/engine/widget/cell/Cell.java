/*
 * A subclass of ImageView that adds nothing; both constructors pass straight through to
 * ImageView's.
 */
package engine.widget.cell;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/** A plain widget under another name. */
public class Cell extends ImageView {

    public Cell() {
        super();
    }

    public Cell(Drawable background, Drawable content) {
        super(background, content);
    }
}
