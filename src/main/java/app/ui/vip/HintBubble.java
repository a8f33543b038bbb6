/*
 * A markup label on a dark box that is shown when its text changes and hidden a set time later.
 * Every text setter goes through setText, which shows or hides the bubble and restarts a shared
 * main-thread timer. anchorTo keeps a copy of a rectangle, and place then centres the bubble just
 * above it; with no anchor, normal placement applies.
 */
package app.ui.vip;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import app.ui.style.GradientBackground;
import engine.widget.Label;
import engine.widget.image.ImageView;

/**
 * A text bubble that floats above the rectangle it is anchored to; setting its text shows it for a
 * few seconds.
 */
public class HintBubble extends Label {

    private static final long SHOW_MS = 3000;
    /**
     * One Handler on the main looper, shared by every bubble and made on first use.
     */
    private static Handler handler;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisible(false);
        }
    };
    private Rect anchor;

    public HintBubble() {
        super("", 0xffffffff, 18);
        setPadding(10, 6);
        enableMarkup();
        setBackground(new GradientBackground(0xe0000000, 0xffd8c8a0));
        setVisible(false);
    }

    public static HintBubble create() {
        return new HintBubble();
    }

    public static HintBubble getInstance() {
        return create();
    }

    /** Floats the bubble just above the given screen rectangle, centred on it. */
    public void anchorTo(Rect rect) {
        anchor = new Rect(rect);
    }

    public void setAnchor(Rect rect) {
        anchorTo(rect);
    }

    /** Shows the text for a few seconds; empty text hides the bubble. */
    @Override
    public void setText(String text) {
        super.setText(text);
        if (hide == null) {
            return; // still being made
        }
        // Null or empty text hides the bubble at once; the hide is still posted.
        setVisible(text != null && !text.isEmpty());
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Any pending hide is removed before posting, so each change restarts the full 3 seconds.
        handler.removeCallbacks(hide);
        handler.postDelayed(hide, SHOW_MS);
    }

    public void setContent(String text) {
        setText(text);
    }

    public void show(String text) {
        setText(text);
    }

    public void setMessage(String text) {
        setText(text);
    }

    /** Adds to the text shown, as a log line: while the bubble shows, after what it shows. */
    public void add(String text) {
        // Visibility is read before the new text is set: while "A" shows, add("B") gives "A B";
        // while hidden, it shows just "B".
        setText(isVisible() ? getText() + " " + text : text);
    }

    public void add(ImageView line) {
        // Only a Label's text is added; any other view is ignored.
        if (line instanceof Label) {
            add(((Label) line).getText());
        }
    }

    /** Floats the bubble above the widget. */
    public void show(ImageView view) {
        anchorTo(view.getBounds());
    }

    @Override
    public void place(Rect area) {
        if (anchor == null) {
            super.place(area);
            return;
        }
        int w = measureWidth(area.width());
        int h = measureHeight(area.height());
        // Example: anchor centre x 200 and top 100 with a 120 by 30 bubble give left 140 and top
        // 66, four pixels above the anchor.
        layout(anchor.centerX() - w / 2, anchor.top - h - 4, w, h);
    }
}
