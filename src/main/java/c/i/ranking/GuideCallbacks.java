/*
 * A static holder only; upgradeGuide stays null until something assigns it.
 */
package c.i.ranking;

import engine.widget.Screen;

/** The window a guide page returns to; none for the upgrade guide, which stands alone. */
final class GuideCallbacks {

    static Screen upgradeGuide;

    private GuideCallbacks() {
    }
}
