/*
 * Draws a string inside its bounds and measures it for layout. setText and enableMarkup both run
 * parse, which strips the markup codes into plain and fills a colour and an underline entry for
 * each kept character. lines splits plain at newlines, then wraps or ellipsizes it by the paint's
 * measure; contentWidth, contentHeight and onDraw all work from those lines. onDraw finds each
 * line back in plain to pick its colour runs, and draws shadow, outline and text in that order,
 * with copies of the shared paint. Line widths and run drawing go through Emoticons rather than
 * the paint alone.
 */
package engine.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

import app.ui.style.GradientBackground;
import engine.anim.Emoticons;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.image.ImageView;

/**
 * A widget that shows text: colour, size, alignment inside its bounds, one line with an ellipsis
 * or wrapped lines, bold, shadow and outline. With markup on, "@{#AARRGGBB}" switches the colour
 * (so does a colour int in decimal, "@{#-16711936}"), "@{u}" underlines, "@{$N}" shows emoticon N
 * in its place, and "@{code|text}" applies the code to that text only.
 */
public class Label extends ImageView {

    public static final int DEFAULT_COLOR = 0xffffffff;
    public static final int DEFAULT_SIZE = 20;

    /**
     * The one paint holding colour, size, typeface and underline; shadow, outline and colour runs
     * draw with copies of it, so they never change it.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null: setText turns null into an empty string.
     */
    private String text = "";
    private HAlign textHAlign = HAlign.Left;
    private VAlign textVAlign = VAlign.Center;
    /**
     * singleLine and wrap exclude each other, since setSingleLine and wrapText each clear the
     * other flag.
     */
    private boolean wrap, singleLine;
    /**
     * maxWidth, when above 0, is the width lines wrap to while measuring content width;
     * lineSpacing is added to the height of every line.
     */
    private int maxWidth, lineSpacing;
    /**
     * A colour of 0 is drawn as opaque black.
     */
    private int shadowColor, outlineColor;
    /**
     * Shadow and outline are drawn only while these flags are on, and setting either colour turns
     * its flag on too.
     */
    private boolean shadow, outline, markup;
    /** The text without its markup, and for each of its characters a colour (0: the label's) or null. */
    private String plain = "";
    /**
     * Both arrays are null when no markup was read; otherwise they are sized to the text after
     * emoticon inlining, so they are at least as long as plain, codes having been dropped.
     */
    private int[] colors;
    private boolean[] underlined;

    public Label() {
        this("");
    }

    public Label(String text) {
        this(text, DEFAULT_COLOR, DEFAULT_SIZE);
    }

    public Label(String text, int color, int fontSize) {
        setText(text);
        paint.setColor(color);
        paint.setTextSize(fontSize);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        // Markup is read again for every new text, so plain and the arrays always follow text.
        parse();
        if (getSizeFlags().wrapHeight) {
            // the height laid out is the old text's: getHeight() measures the new one until the next layout
            bounds.bottom = bounds.top;
        }
    }

    /** A new label with this one's text, colour and size. */
    public Label getCaption() {
        // Only text, colour and size carry over: alignment, wrapping, markup, shadow and outline
        // start at their defaults.
        return new Label(text, paint.getColor(), getTextSize());
    }

    public void enableMarkup() {
        markup = true;
        // Turning markup on after setText is enough, because the stored text is parsed again here.
        parse();
    }

    private void parse() {
        // Start from the unmarked state: with markup off, or no "@{" in the text, plain is the
        // text itself and no arrays exist.
        plain = text;
        colors = null;
        underlined = null;
        if (!markup || !text.contains("@{")) {
            return;
        }
        // emoticon tags become their characters, coloured as the text around them; the other codes are read below
        String text = Emoticons.inline(this.text);
        StringBuilder out = new StringBuilder();
        // The inlined text's length is an upper bound on the output, since codes and scope braces
        // are dropped.
        int[] color = new int[text.length()];
        boolean[] under = new boolean[text.length()];
        // current and line are the colour and underline in force; saved and savedLine keep them
        // from before a scoped code, and scoped stays true until that scope's closing brace.
        int current = 0, saved = 0;
        boolean line = false, savedLine = false, scoped = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A "@{" with no '}' after it fails the test below and is kept as plain characters.
            int close = text.indexOf('}', i);
            if (text.startsWith("@{", i) && close > 0) {
                int bar = text.indexOf('|', i);
                // A '|' starts a scope only when it comes before the closing brace: in
                // "@{#ff0000|red}" the code is "#ff0000" and "red" is scoped, while in "@{u}a|b"
                // the code is "u" and the bar is plain text.
                boolean scope = bar > 0 && bar < close;
                String code = text.substring(i + 2, scope ? bar : close);
                if (scope) {
                    // Only one level is remembered: a scoped code opened inside another scope
                    // overwrites what was saved.
                    saved = current;
                    savedLine = line;
                    scoped = true;
                }
                if (code.startsWith("#")) {
                    // Hex goes through a long so that eight digits such as ff00ff00 fit before the
                    // cast to int; only a six-digit code (length 7) gets alpha ff added, and
                    // "#-16711936" is read as decimal.
                    try {
                        // #AARRGGBB, #RRGGBB (opaque) or #-decimal
                        current = code.startsWith("#-") ? Integer.parseInt(code.substring(1))
                                : (int) Long.parseLong(code.substring(1), 16)
                                        | (code.length() == 7 ? 0xff000000 : 0);
                    } catch (NumberFormatException e) {
                        // not a colour: left as it was
                    }
                } else if (code.equals("u")) {
                    line = true;
                }
                // Resume at the bar for a scoped code, so the next character starts the scoped
                // text, or at the brace otherwise; the loop's i++ then steps past it. An unscoped
                // code lasts to the end of the text.
                i = scope ? bar : close;
            } else if (c == '}' && scoped) {
                // A '}' ends a scope only while one is open; otherwise it falls to the branch
                // below and is shown as text.
                current = saved;
                line = savedLine;
                scoped = false;
            } else {
                // Each kept character records the colour and underline in force, at its own index
                // in plain.
                color[out.length()] = current;
                under[out.length()] = line;
                out.append(c);
            }
        }
        plain = out.toString();
        colors = color;
        underlined = under;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    public void setFontColor(int color) {
        setTextColor(color);
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public void setTextSize(int size) {
        paint.setTextSize(size);
    }

    public void setFontSize(int size) {
        setTextSize(size);
    }

    public int getTextSize() {
        return (int) paint.getTextSize();
    }

    public void setTextHAlign(HAlign align) {
        textHAlign = align;
    }

    public void setTextAlign(HAlign align) {
        setTextHAlign(align);
    }

    public void setContentAlign(HAlign align) {
        setTextHAlign(align);
    }

    public void alignText(HAlign align) {
        setTextHAlign(align);
    }

    public void setTextVAlign(VAlign align) {
        textVAlign = align;
    }

    public void setTextVerticalAlign(VAlign align) {
        setTextVAlign(align);
    }

    public void setTextAlign(VAlign align) {
        setTextVAlign(align);
    }

    public void setContentVAlign(VAlign align) {
        setTextVAlign(align);
    }

    public void setTextAlignment(HAlign h, VAlign v) {
        setTextHAlign(h);
        setTextVAlign(v);
    }

    public void alignText(HAlign h, VAlign v) {
        setTextAlignment(h, v);
    }

    public void centerText() {
        setTextAlignment(HAlign.Center, VAlign.Center);
    }

    public void alignCenter() {
        centerText();
    }

    public void setCenter() {
        centerText();
    }

    public void centerVertically() {
        setTextVAlign(VAlign.Center);
    }

    public void setBold() {
        paint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setItalic() {
        paint.setTextSkewX(-0.25f);
    }

    public void setUnderline(boolean underline) {
        paint.setUnderlineText(underline);
    }

    public void setUnderlined(boolean underline) {
        setUnderline(underline);
    }

    public void enableShadow() {
        shadow = true;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        shadow = true;
    }

    public void setShadow(int color) {
        setShadowColor(color);
    }

    public void enableOutline() {
        outline = true;
    }

    public void enableStroke() {
        enableOutline();
    }

    public void setOutlineColor(int color) {
        outlineColor = color;
        outline = true;
    }

    public void setStrokeColor(int color) {
        setOutlineColor(color);
    }

    /** Draws the text on a solid black box. */
    public void setSolid() {
        setBackground(new GradientBackground(0xff000000, 0xff000000));
    }

    /** Applies the style set so far; it takes effect as it is set. */
    public void applyStyle() {
    }

    public void setSingleLine() {
        singleLine = true;
        wrap = false;
    }

    public void singleLine() {
        setSingleLine();
    }

    public void wrapText() {
        wrap = true;
        singleLine = false;
    }

    public void setWrap() {
        wrapText();
    }

    public void enableWrap() {
        wrapText();
    }

    public void setMaxWidth(int width) {
        maxWidth = width;
    }

    public void setLineSpacing(int spacing) {
        lineSpacing = spacing;
    }

    public void setLineGap(int spacing) {
        setLineSpacing(spacing);
    }

    public void setLineHeight(int spacing) {
        setLineSpacing(spacing);
    }

    public int getLineHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Ascent is negative above the baseline, so descent minus ascent is the full glyph height:
        // ascent -19, descent 5 and spacing 2 give 26.
        return metrics.descent - metrics.ascent + lineSpacing;
    }

    /** The text as it is drawn: one entry a line. */
    protected String shownText() {
        return plain;
    }

    /** The lines of the text, wrapped to the given width where wrapping is on. */
    public List<String> lines(int width) {
        List<String> lines = new ArrayList<>();
        String shown = shownText();
        if (singleLine) {
            // A single line turns newlines into spaces and is ellipsized when a width is known;
            // with width 0 the text is returned whole, newlines included.
            lines.add(width > 0 ? ellipsize(shown.replace('\n', ' '), width) : shown);
            return lines;
        }
        // The limit of -1 keeps trailing empty strings, so "a\n" gives two paragraphs and a blank
        // last line.
        for (String paragraph : shown.split("\n", -1)) {
            // Without wrapping, or with no width, each paragraph is one line however wide it is.
            if (!wrap || width <= 0) {
                lines.add(paragraph);
                continue;
            }
            int start = 0;
            while (start < paragraph.length()) {
                // breakText counts the characters that fit in width; at least one is taken, so a
                // glyph wider than width still moves start on and the loop ends.
                int count = paint.breakText(paragraph, start, paragraph.length(), true, width, null);
                count = Math.max(1, count);
                int end = start + count;
                // When the paragraph goes on, the break moves back to just after the last space at
                // or before end, if that space is past start; trim drops the space. Example:
                // "hello world" with 8 characters fitting gives end 8, last space 5, end 6, so
                // "hello" and then "world".
                if (end < paragraph.length()) {
                    int space = paragraph.lastIndexOf(' ', end);
                    if (space > start) {
                        end = space + 1;
                    }
                }
                lines.add(paragraph.substring(start, end).trim());
                start = end;
            }
            // An empty paragraph never enters the loop, so it is added here to keep blank lines.
            if (paragraph.isEmpty()) {
                lines.add("");
            }
        }
        return lines;
    }

    private String ellipsize(String line, int width) {
        // Emoticons.measure decides whether the line fits, but the cut point comes from the
        // paint's plain breakText.
        if (Emoticons.measure(line, paint) <= width) {
            return line;
        }
        String dots = "...";
        // The room left after the dots, floored at 0: if "..." measures 12 and width is 100, the
        // characters that fit in 88 are kept and "..." appended.
        int count = paint.breakText(line, true, Math.max(0, width - paint.measureText(dots)), null);
        return line.substring(0, count) + dots;
    }

    private int wrapWidthLimit() {
        // A result of 0 means lines measures content with no wrapping and no ellipsis.
        if (maxWidth > 0) {
            return maxWidth;
        }
        return 0;
    }

    @Override
    protected int contentWidth() {
        // The widest line, wrapped only at maxWidth (with none, each paragraph counts whole),
        // rounded up and never below what ImageView reports.
        int w = 0;
        for (String line : lines(wrapWidthLimit())) {
            w = Math.max(w, (int) Math.ceil(Emoticons.measure(line, paint)));
        }
        return Math.max(w, super.contentWidth());
    }

    @Override
    protected int contentHeight() {
        // Once the label has a width, lines are counted at its real inner width, so wrapped text
        // grows taller as the label narrows; before that, maxWidth or no limit applies. Spacing is
        // counted after the last line too: 3 lines of 26 give 78.
        int width = getWidth() > 0 ? getWidth() - paddingLeft - paddingRight : wrapWidthLimit();
        return Math.max(lines(width).size() * getLineHeight(), super.contentHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inherited drawing comes first, so the text is drawn over it.
        super.onDraw(canvas);
        Rect area = getContentBounds();
        List<String> lines = lines(area.width());
        // An empty text still splits into one empty line, which means there is nothing to draw.
        if (lines.size() == 1 && lines.get(0).isEmpty()) {
            return;
        }
        int lineHeight = getLineHeight();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // textVAlign places the block of lines as a whole; each line is then placed across on its
        // own.
        int top = textVAlign.place(area.top, area.height(), lines.size() * lineHeight);
        int from = 0;
        for (String line : lines) {
            // The line's start in plain is searched for from the end of the previous line, so
            // repeated lines map in order; a line that is not found, such as an ellipsized one,
            // keeps the previous end.
            int at = Math.max(from, plain.indexOf(line, from));
            from = at + line.length();
            int width = (int) Emoticons.measure(line, paint);
            int left = textHAlign.place(area.left, area.width(), width);
            // Subtracting the negative ascent puts the baseline below the line's top.
            int baseline = top - metrics.ascent;
            if (shadow) {
                // The shadow is the whole line moved one pixel right and down.
                drawWith(canvas, line, left + 1, baseline + 1, shadowColor == 0 ? 0xff000000 : shadowColor, false);
            }
            if (outline) {
                drawWith(canvas, line, left, baseline, outlineColor == 0 ? 0xff000000 : outlineColor, true);
            }
            // Colour runs are drawn only when markup arrays exist and the line lies inside plain
            // from at; otherwise the whole line is drawn in the paint's colour.
            if (colors == null || at + line.length() > plain.length()) {
                canvas.drawText(line, left, baseline, paint);
            } else {
                drawRuns(canvas, line, at, left, baseline);
            }
            top += lineHeight;
        }
    }

    /** Draws a line of marked-up text in runs of one colour and underline. */
    private void drawRuns(Canvas canvas, String line, int at, int left, int baseline) {
        // Walks the line and closes a run wherever the next character's colour or underline
        // differs; i equal to the length closes the last run. Example: colours A, A, B give the
        // runs 0 to 2 and 2 to 3.
        float x = left;
        int start = 0;
        for (int i = 1; i <= line.length(); i++) {
            if (i < line.length() && colors[at + i] == colors[at + start]
                    && underlined[at + i] == underlined[at + start]) {
                continue;
            }
            Paint run = new Paint(paint);
            // Colour 0 keeps the label's own colour from the copied paint.
            if (colors[at + start] != 0) {
                run.setColor(colors[at + start]);
            }
            // An underline set on the whole label applies over the markup.
            run.setUnderlineText(paint.isUnderlineText() || underlined[at + start]);
            // x moves on by what Emoticons.draw returns, so the next run starts where this one
            // ended.
            x += Emoticons.draw(canvas, line.substring(start, i), x, baseline, run, true);
            start = i;
        }
    }

    private void drawWith(Canvas canvas, String line, int left, int baseline, int color, boolean stroke) {
        // A copy, so the shared paint keeps its colour and fill style for the main text.
        Paint other = new Paint(paint);
        other.setColor(color);
        if (stroke) {
            other.setStyle(Paint.Style.STROKE);
            // A 3-pixel stroke around the glyphs forms the outline that the filled text is then
            // drawn over.
            other.setStrokeWidth(3);
        }
        Emoticons.draw(canvas, line, left, baseline, other, false);
    }
}
