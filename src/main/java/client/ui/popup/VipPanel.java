package client.ui.popup;

import app.ui.vip.HintBubble;

/** A hint bubble under another name. */
public class VipPanel extends HintBubble {

    public VipPanel() {
        super();
    }

    public static VipPanel create() {
        return new VipPanel();
    }
}
