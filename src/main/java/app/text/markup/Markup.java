/*
 * Holds fixed prefix strings for label markup.
 */
package app.text.markup;

/** Text markup prefixes a label understands once markup is on: colours, then underline. */
public final class Markup {

    /**
     * Callers pick a prefix by index 0..10. The first ten are colour tags in a fixed order, and
     * index 10 is the underline tag.
     */
    public static final String[] TAGS = {"@{#FFFFFFFF}", "@{#FFFF0000}", "@{#FF00FF00}", "@{#FF0000FF}",
            "@{#FFFFFF00}", "@{#FFFF8000}", "@{#FFC000FF}", "@{#FF00FFFF}", "@{#FF808080}", "@{#FFFFD100}", "@{u}"};

    private Markup() {
    }
}
