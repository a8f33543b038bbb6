/*
 * Uses the tooltip background resource for both the normal and the pressed image, so it looks the
 * same when pressed.
 */
package app.ui.tooltip;

import com.game.app.ImageIds;

import app.ui.skin.Skins;

/** The frame of the tooltip window: the tooltip skin stretched over it. */
final class TooltipBackground extends Skins {

	TooltipBackground(TooltipManager owner) {
		super(ImageIds.TOOLTIP_BACKGROUND, ImageIds.TOOLTIP_BACKGROUND);
	}
}
