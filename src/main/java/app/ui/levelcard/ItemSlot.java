/*
 * One of the two item slots on PlayerInfoScreen: an icon, name, level and count labels laid out
 * linearly, and a button. setItem either hides all five widgets for a null entry, or shows them
 * and fills them from the Entry. PlayerInfoScreen.refresh later sets the button's visibility and
 * click action on its own.
 */
package app.ui.levelcard;

import app.render.icon.EntryIcons;
import app.ui.skin.ImageCache;
import com.game.app.App;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import data.card.Entry;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Container;
import engine.widget.Label;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

final class ItemSlot extends Container {

    /**
     * Each slot takes 40 percent of the content row's width, so two slots plus the 20 percent
     * badge make 100.
     */
    public ItemSlot(PlayerInfoScreen scene) {
        owner = scene;

        // set up widgets
        setWidthPercent(40);
        fillHeight();
        setLayout(Layout.LINEAR);

        icon = new ImageView();
        icon.setWidth(70);
        icon.setHeight(70);
        icon.setHAlign(HAlign.Center);
        add(icon);

        nameLabel = new Label("", -16712192, 18);
        nameLabel.fillWidth();
        nameLabel.setHeight(30);
        nameLabel.setTextHAlign(HAlign.Center);
        nameLabel.setTextVAlign(VAlign.Center);
        append(nameLabel);

        levelLabel = new Label("", -1, 18);
        levelLabel.fillWidth();
        levelLabel.setHeight(30);
        levelLabel.setTextHAlign(HAlign.Center);
        levelLabel.setTextVAlign(VAlign.Center);
        append(levelLabel);

        countLabel = new Label("", -1, 18);
        countLabel.fillWidth();
        countLabel.setHeight(30);
        countLabel.setTextHAlign(HAlign.Center);
        countLabel.setTextVAlign(VAlign.Center);
        append(countLabel);

        // button
        button = new Button(App.getInstance().getString(ResourceIds.slotButton), -798976, 18);
        button.setMargin(0, 5, 0, 5);
        button.setSize(120, 36);
        button.setHAlign(HAlign.Center);
        button.setTextHAlign(HAlign.Center);
        button.setTextVAlign(VAlign.Center);
        button.setImages(ImageCache.get(ImageIds.buttonNormal), ImageCache.get(ImageIds.buttonPressed), ImageCache.get(ImageIds.buttonDisabled));
        append(button);
    }

    /**
     * A null entry hides every widget, including the button, so an empty slot shows nothing.
     * Otherwise all five are made visible again before they are filled.
     */
    public final void setItem(Entry target) {
        // apply image
        if (target == null) {
            icon.setVisible(false);
            nameLabel.setVisible(false);
            levelLabel.setVisible(false);
            countLabel.setVisible(false);
            button.setVisible(false);
        } else {
            icon.setVisible(true);
            nameLabel.setVisible(true);
            levelLabel.setVisible(true);
            countLabel.setVisible(true);
            button.setVisible(true);

            icon.setImage(EntryIcons.of(target));
            nameLabel.setText(target.getName());
            int level = target.getLevel();
            // A level of 7, for example, shows as "Lv.7".
            String message = "Lv." + level;
            levelLabel.setText(message);
            // The count text is the localized prefix, a space, then the count: a count of 3 gives
            // the prefix followed by " 3".
            StringBuffer buf = new StringBuffer();
            String string = App.getInstance().getString(ResourceIds.countPrefix);
            buf.append(string).append(" ").append(target.getCount());
            countLabel.setText(buf.toString());
        }
    }

    // elements
    ImageView icon;
    Label nameLabel;
    Label levelLabel;
    Label countLabel;
    /**
     * The visibility that setItem gives this button can be overridden by PlayerInfoScreen.refresh,
     * which runs its selectable check after the items are set.
     */
    Button button;

    // internal
    final PlayerInfoScreen owner;
}
