/*
 * Select handler for one of the six class slots. It records which slot was picked and refreshes
 * the preview panel to match.
 */
package app.menu;

import core.res.ImageCache;
import core.view.anim.AnimatedImage;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.drawable.ImageDrawable;

final class ClassSelectPreviewListener implements Action {

	ClassSelectPreviewListener(ClassSelectScreen screen, int index) {
		this.screen = screen;
		this.index = 0;
		this.index = index;
	}

	@Override
	public final void perform(ActionContext context) {
		// Stored even when the preview is skipped, because ClassSelectStartListener reads it when
		// the role is created.
		screen.selectedIndex = (byte) index;
		if (screen.root != null) {
			// Two slots share each class, so index 0..5 maps to class 0..2. For example, index 5
			// gives slot 2 (images 121 and 107 and the third description), while the animation
			// uses the full index: buttonImageIds[5] = 149.
			int slot = index >> 1;
			screen.descriptionLabel.setBackground(new ImageDrawable(ImageCache.get(ClassSelectScreen.classImageIds[slot]), (byte) 0));
			screen.titleLabel.setBackground(new ImageDrawable(ImageCache.get(ClassSelectScreen.classIconIds[slot]), (byte) 0));
			screen.descriptionText.setText(ClassSelectScreen.classDescriptions[slot]);
			screen.iconImage.setAnimation(new AnimatedImage(ClassSelectScreen.buttonImageIds[index]));
		}
	}

	final ClassSelectScreen screen;
	private int index;
}
