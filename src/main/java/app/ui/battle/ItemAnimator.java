/*
 * Drives the battle screen each frame. update swaps paired row panels when the three bars start or
 * stop running, fires per-tier ticks on their time limits and advances moving items. draw paints
 * the background, then each item.
 */
package app.ui.battle;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.ui.scene.SceneBackground;
import engine.view.Layer;
import engine.widget.base.Widget;

final class ItemAnimator extends Layer {
	private final Paint paint= new Paint(Paint.ANTI_ALIAS_FLAG);
	final BattleScreen owner;
	ItemAnimator(BattleScreen owner) { this.owner= owner; }	
	@Override
	public final void update() {
		super.update();
		boolean isReady= !owner.bar2.isRunning();
		boolean isLoading= !owner.bar3.isRunning();
		boolean isVisible= !owner.bar1.isRunning();
		// The swap happens only when a bar's running state differs from the flag cached on owner,
		// not on every frame.
		if(isReady != owner.isReady) {
			owner.isReady= isReady;
			if(owner.isReady) {
				owner.row3Panel.setVisible(false);
				owner.row4Panel.setVisible(true);				
			} else {
				owner.row3Panel.setVisible(true);
				owner.row4Panel.setVisible(false);				
			}
		}
		if(isLoading != owner.isLoading) {
			owner.isLoading= isLoading;
			if(owner.isLoading) {
				owner.row5Panel.setVisible(false);
				owner.row6Panel.setVisible(true);				
			} else {
				owner.row5Panel.setVisible(true);
				owner.row6Panel.setVisible(false);				
			}
		}
		if(isVisible != owner.isVisible) {
			owner.isVisible= isVisible;
			if(owner.isVisible) {
				owner.row1Panel.setVisible(false);
				owner.row2Panel.setVisible(true);				
			} else {
				owner.row1Panel.setVisible(true);
				owner.row2Panel.setVisible(false);				
			}			
		}
		boolean []runUpdate= new boolean[5];
		long timeStamp= System.currentTimeMillis();
		for(int i= 0; i < 5; ++i) {
			// A tier is due once more than its limit in milliseconds has passed. Its timestamp is
			// reset even when there are no entries, so those ticks are dropped rather than
			// deferred.
			if(timeStamp-owner.lastTickTimes[i] > BattleScreen.timeLimits[i]) {
				runUpdate[i]= true;
				owner.lastTickTimes[i]= timeStamp;
			}
		}
		if(owner.entries.size() > 0) {
			for(FloatingItem m : owner.entries) {
				// Moving items advance x by 100 on each update call, regardless of how much time
				// has passed.
				if(m.moving)
					m.x+= 100;
			}
			for(int i= 0; i < 5; ++i)
				if(runUpdate[i]) {
					BattleScreen.tick(owner, i);
				}
		}
	}
	@Override
	public final void draw(Canvas canvas, engine.widget.image.ImageView c) {
		SceneBackground.instance.draw(canvas);
		for(FloatingItem m : owner.entries) {
			// When enabled is off, only items of tier above 0 are painted.
			if(owner.enabled)
				m.draw(canvas, paint);
			else {
				if(m.data.getTier() > 0)
					m.draw(canvas, paint);
			}
		}
	}
}
