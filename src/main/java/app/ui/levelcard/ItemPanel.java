/*
 * One node of ListScreen's bracket tree. Leaf nodes carry a name label on a gradient, and inner
 * nodes carry a badge button styled by side. Both kinds use an InnerPanel underlay that receives
 * status and side. setData either updates the badge and the screen's shared title and avatar, or
 * only writes the leaf label, depending on the node's kind.
 */
package app.ui.levelcard;

import app.model.avatar.AvatarImages;
import app.res.ResourceLookup;
import app.ui.skin.ImageCache;
import client.view.paint.GradientFill;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import data.response.ItemData;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;

final class ItemPanel extends Panel {

    /**
     * Screen whose titleLabel and chartView setData writes to, and which is handed to the ItemIcon
     * click action.
     */
    final ListScreen owner;
    /**
     * Child nodes, assigned and added by ListScreen.buildLayout; they stay null on leaves.
     */
    Panel childA;
    Panel childB;
    /**
     * Last node passed to setData; the badge's click action is built from its match id.
     */
    ItemData data;
    Label detailLabel;
    Button badge;
    InnerPanel innerPanel;

    /**
     * A leaf gets only detailLabel and any other panel only badge, so the other field stays null.
     * side picks the badge style and is also passed to the underlay.
     */
    ItemPanel(ListScreen owner, byte side, boolean leaf) {
        super();
        this.owner = owner;
        this.innerPanel = new InnerPanel(owner, side);
        this.setUnderlay(this.innerPanel);

        if (leaf) {
            this.detailLabel = new Label("", 0xFF00FF00, 18);
            this.detailLabel.setWidthPercent(100);
            this.detailLabel.setHeight(30);
            this.detailLabel.setPadding(5, 0, 0, 0);
            this.detailLabel.setBackground(new GradientFill(0xE3000000, 0xFF5C482D));
            this.detailLabel.setVAlign(VAlign.Center);
            this.add(this.detailLabel);
        } else {
            // Side 0 gives an image-only button from resource 1617. Sides 1 and 2 give the same
            // text button, right-aligned for side 1 and only vertically centred for side 2.
            switch (side) {
                case 0:
                    this.badge = new Button();
                    this.badge.setSize(70, 32);
                    this.badge.setImages(new ImageDrawable(ResourceLookup.load(1617),
                            (byte) 0), new ImageDrawable(ResourceLookup.load(1617),
                            (byte) 0), null);
                    this.badge.setAlignment(HAlign.Center, VAlign.Center);
                    break;
                case 1:
                    this.badge = new Button(GameApp.getInstance().getText(ResourceIds.MATCH_BUTTON),
                            0xFFFFB607, 18);
                    this.badge.setImages(ImageCache.get(ImageIds.BUTTON), ImageCache.get(ImageIds.BUTTON_PRESSED),
                            ImageCache.get(ImageIds.BUTTON_DISABLED));
                    this.badge.setSize(70, 32);
                    this.badge.setAlignment(HAlign.Right, VAlign.Center);
                    break;
                case 2:
                    this.badge = new Button(GameApp.getInstance().getText(ResourceIds.MATCH_BUTTON),
                            0xFFFFB607, 18);
                    this.badge.setImages(ImageCache.get(ImageIds.BUTTON), ImageCache.get(ImageIds.BUTTON_PRESSED),
                            ImageCache.get(ImageIds.BUTTON_DISABLED));
                    this.badge.setSize(70, 32);
                    this.badge.setVAlign(VAlign.Center);
            }

            this.add(this.badge);
        }
    }

    /**
     * Kind 0 touches badge and any other kind touches detailLabel. So kind-0 nodes must land on
     * non-leaf panels and others on leaf panels, or a NullPointerException follows.
     */
    public final void setData(ItemData node) {
        this.data = node;

        if (node.getKind() == 0) {
            // Disabled first, so any status other than 1 leaves the badge unclickable.
            this.badge.setEnabled(false);
            this.innerPanel.status = node.getStatus();
            this.innerPanel.side = node.getSide();

            if (node.getStatus() == 1) {
                this.badge.setEnabled(true);
                // A new click action is attached on every status-1 update, carrying the match id
                // of this node.
                this.badge.setOnClick(new ItemIcon(this.owner, this.data.getMatchId()));
            }

            // Every kind-0 node with a player overwrites the screen's title and avatar, so the
            // last such node in refreshItems order is the one shown.
            if (node.getPlayer() != null) {
                this.owner.titleLabel.setText(node.getPlayer().getName());
                this.owner.chartView.setImage(AvatarImages.forEntry(node.getPlayer()));
            }
        } else if (node.getPlayer() != null) {
            this.detailLabel.setText(node.getPlayer().getName());
        }
    }
}
