/*
 * Passes a normal and a pressed resource id to Skins, which picks between them when drawing.
 */
package app.ui.skin;

/** A skin with a normal and a pressed image, both Android drawable resources. */
public class PressableBackground extends Skins {

    public PressableBackground(int normalResId, int pressedResId) {
        super(normalResId, pressedResId);
    }
}
