/*
 * Builds one shared popup, centered on the top layer at 60 percent size. A header row holds a
 * title and a close button, with a list of text rows below it. MessageDispatcher shows it on
 * message 16903 and fills it through setMessages.
 */
package app.ui.shop2;

import com.game.app.ImageIds;
import com.game.app.ResourceIds;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Popup;

public final class HelpPanel extends Popup {

    /**
     * Created once when the class loads; every caller shares this popup.
     */
    public static HelpPanel instance = new HelpPanel();
    private engine.ui.ScrollList list;

    private HelpPanel() {
        this.setSizePercent(60, 60);
        this.setFlow(engine.ui.layout.Flow.COLUMN);
        this.setBackground(app.ui.skin.ImageCache.get(ImageIds.POPUP_BACKGROUND));
        this.setLayer(engine.ui.Layer.top);
        this.setAlign(HAlign.Center, VAlign.Center);
        engine.ui.Panel rowLayout1 = new engine.ui.Panel();
        rowLayout1.fillWidth();
        rowLayout1.setGap(10);
        addContent(rowLayout1);
        engine.ui.Label label1 = new engine.ui.Label(com.game.app.GameApp.getInstance().getString(ResourceIds.HELP_TITLE), -1, 24);
        label1.autoSize();
        label1.setMargins(10, 10, 0, 0);
        rowLayout1.add(label1);

        engine.ui.Button btnClose = new engine.ui.Button();
        btnClose.setHAlign(HAlign.Right);
        btnClose.setSize(48, 48);
        btnClose.setMargins(0, -12, -12, 0);
        btnClose.setImages(app.ui.skin.ImageCache.get(ImageIds.CLOSE), app.ui.skin.ImageCache.get(ImageIds.CLOSE_PRESSED), null);
        btnClose.setOnClick(new CloseListener(this));
        rowLayout1.add(btnClose);

        this.list = new engine.ui.VerticalList();
        list.fillWidth();
        this.addContent(list);
        list.setPadding(10);
    }

    /**
     * Replaces the list with one TitleRow per string, in array order. An empty array leaves it
     * empty. The array must not be null, and the dispatcher checks for that before calling.
     */
    public final void setMessages(String[] messages) {
        list.removeAll();
        for (int i = 0; i < messages.length; ++i) {
            this.list.add(new TitleRow(this,messages[i]));
        }
    }
}
