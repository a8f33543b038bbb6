/*
 * Draws an Android drawable resource stretched to the widget's bounds, looking it up through the
 * app's activity each time it is needed. draw picks the pressed id while the view is pressed or
 * selected, and the normal id otherwise; width and height always come from the normal image. Every
 * static factory ends in get, which uses one id for both states, or in of, which takes two.
 */
package app.ui.skin;

import android.graphics.Canvas;

import com.game.app.GameApp;
import com.game.app.ImageIds;

import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/**
 * A skin from the app's drawable resources, stretched over the widget: one image, or two, the
 * second shown while the widget is pressed or selected.
 */
public class Skins extends Drawable {

    /** The plain panel skin. */
    public static final Skins PANEL = get(ImageIds.PANEL);

    /**
     * Fixed at construction; with equal ids the look never changes on press.
     */
    private final int normalId, pressedId;

    protected Skins(int normalId, int pressedId) {
        this.normalId = normalId;
        this.pressedId = pressedId;
    }

    public static Skins get(int resId) {
        return new Skins(resId, resId);
    }

    public static Skins of(int resId) {
        return get(resId);
    }

    public static Skins image(int resId) {
        return get(resId);
    }

    public static Skins create(int resId) {
        return get(resId);
    }

    public static Skins load(int resId) {
        return get(resId);
    }

    public static Skins fromResource(int resId) {
        return get(resId);
    }

    public static Skins sprite(int resId) {
        return get(resId);
    }

    public static Skins of(int normalId, int pressedId) {
        return new Skins(normalId, pressedId);
    }

    public static Skins getStates(int normalId, int pressedId) {
        return of(normalId, pressedId);
    }

    public static Skins fromResources(int normalId, int pressedId) {
        return of(normalId, pressedId);
    }

    public static Skins create(int normalId, int pressedId) {
        return of(normalId, pressedId);
    }

    public static Skins spriteSheet(int normalId, int pressedId) {
        return of(normalId, pressedId);
    }

    private android.graphics.drawable.Drawable resource(int id) {
        // Passes a null theme; the lookup runs on every call, and this class keeps no copy.
        return GameApp.getInstance().getActivity().getResources().getDrawable(id, null);
    }

    @Override
    public int getWidth() {
        return resource(normalId).getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return resource(normalId).getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        // Selected counts the same as pressed, so a selected widget keeps the pressed image.
        boolean down = view.isPressed() || view.isSelected();
        android.graphics.drawable.Drawable skin = resource(down ? pressedId : normalId);
        // Bounds are set before each draw, so the image always fills the view's current bounds.
        skin.setBounds(view.getBounds());
        skin.draw(canvas);
    }
}
