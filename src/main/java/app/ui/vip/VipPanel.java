/*
 * Names HintBubble again; create makes a new VipPanel on each call.
 */
package app.ui.vip;

/** A hint bubble under another name. */
public class VipPanel extends HintBubble {

    public VipPanel() {
        super();
    }

    public static VipPanel create() {
        return new VipPanel();
    }
}
