/*
 * Turns chat emoticon tags into single characters, then draws or measures text in which those
 * characters stand for animated pictures. inline rewrites the tags. draw walks the result, drawing
 * each plain run with the Paint and each emoticon's Animation in its place. measure is draw
 * without a canvas, so both always agree on widths. The static block builds the 30 Animations
 * once, each with 200 ms frames.
 */
package engine.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The 30 chat emoticons, by emoticon number: images 1700 to 1729. The tag "@{$N}" puts emoticon N
 * in a text; a text to draw carries it as the one character ICON + N.
 */
public final class Emoticons {

    /**
     * Index n holds the animation for emoticon n, which is also the one for the character ICON +
     * n.
     */
    public static final Animation[] FRAMES = new Animation[30];

    public static final char ICON = '\uE000';

    /**
     * Takes one or two digits, so "@{$7}" and "@{$29}" match but a three-digit number does not.
     */
    private static final Pattern TAG = Pattern.compile("@\\{\\$(\\d{1,2})\\}");

    static {
        for (int i = 0; i < FRAMES.length; i++) {
            FRAMES[i] = new Animation(1700 + i, 200);
        }
    }

    private Emoticons() {
    }

    /** The text with each emoticon tag as its emoticon's character. */
    public static String inline(String text) {
        return TAG.matcher(text).replaceAll(tag -> {
            int n = Integer.parseInt(tag.group(1));
            // Numbers from 30 to 99 keep their tag text, and quoteReplacement stops its $ and
            // braces being read as a group reference. For example, "@{$5}" becomes the character
            // ICON + 5.
            return n < FRAMES.length ? String.valueOf((char) (ICON + n)) : Matcher.quoteReplacement(tag.group());
        });
    }

    /** The width of a text whose emoticon characters show as their pictures. */
    public static float measure(String text, Paint paint) {
        return draw(null, text, 0, 0, paint, false);
    }

    /**
     * Draws a text from x on the baseline, each emoticon character as its picture centred on the
     * line (or only its room, without pictures); the width drawn.
     */
    public static float draw(Canvas canvas, String text, float x, int baseline, Paint paint, boolean pictures) {
        float start = x;
        int from = 0;
        // The loop runs one step past the end, with n = -1, so the last plain run is flushed as
        // well.
        for (int i = 0; i <= text.length(); i++) {
            int n = i < text.length() ? text.charAt(i) - ICON : -1;
            // A character that is not an emoticon is skipped, which only lengthens the plain run
            // from `from` to i.
            if (i < text.length() && (n < 0 || n >= FRAMES.length)) {
                continue;
            }
            if (canvas != null) {
                canvas.drawText(text, from, i, x, baseline, paint);
            }
            // The width is measured even without a canvas, so measure returns exactly the width
            // that draw uses.
            x += paint.measureText(text, from, i);
            if (n >= 0) {
                if (canvas != null && pictures) {
                    Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
                    // Centres the picture on the middle of the text; ascent is negative. Example:
                    // ascent -20, descent 6 and a picture 24 high give baseline + (-38)/2 =
                    // baseline - 19, so the picture spans -19 to +5.
                    FRAMES[n].draw(canvas, (int) x, baseline + (metrics.ascent + metrics.descent - FRAMES[n].getHeight()) / 2,
                            SystemClock.uptimeMillis());
                }
                // The picture's width is always added, whether or not it is drawn, so measuring
                // matches drawing.
                x += FRAMES[n].getWidth();
            }
            from = i + 1;
        }
        return x - start;
    }
}
