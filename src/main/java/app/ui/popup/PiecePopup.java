/*
 * Keeps one lazily made floating popup on the top layer, with an image view filling it. show
 * copies the target's drawable into that view and places the popup centred on x, above y.
 */
package app.ui.popup;

import engine.widget.Layer;
import engine.widget.Screen;
import engine.widget.image.ImageView;
import engine.widget.style.FrameStyle;

/** A small window showing a piece's picture larger, just above the point touched. */
public class PiecePopup extends Screen {

    private static final int SIZE = 96;
    private static PiecePopup instance;

    private final ImageView picture = new ImageView();

    private PiecePopup() {
        setLayer(Layer.top);
        setFrameStyle(FrameStyle.DEFAULT);
        setFloating();
        // 96 for the picture plus padding of 6 on each side.
        setSize(SIZE + 12, SIZE + 12);
        setPadding(6);
        picture.fillParent();
        add(picture);
        setOnClick(closeAction);
    }

    public static PiecePopup getInstance() {
        if (instance == null) {
            instance = new PiecePopup();
        }
        return instance;
    }

    /** Shows what the target draws, centred above (x, y); type 1 is a piece. */
    public void show(ImageView target, short type, int x, int y) {
        picture.setContent(target.getDrawable());
        // Example: x 300, y 200 gives position (246, 80); with y 50 the top would be -70, so it is
        // clamped to 0.
        setPosition(x - (SIZE + 12) / 2, Math.max(0, y - SIZE - 24));
        show();
    }
}
