/*
 * Names SceneBackdrop again; its private constructor allows no outside instances.
 */
package app.ui.scene;

/** The scene backdrop under another name. */
public class SceneBackground extends SceneBackdrop {

    private SceneBackground() {
    }
}
