package client.ui.skin;

import app.ui.skin.Skins;

/** A resource skin under another name. */
public class SkinLoader extends Skins {

    protected SkinLoader(int normalId, int pressedId) {
        super(normalId, pressedId);
    }
}
