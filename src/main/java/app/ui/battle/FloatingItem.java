/*
 * Holds one item drawn on the battle screen. Its icon is the ImageCache bitmap at 301 plus the
 * item's tier, its y is random, and its x is derived from the tier and the elapsed time.
 */
package app.ui.battle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import core.res.ImageCache;
import proto.item.ItemInfo;

import java.util.Random;

public final class FloatingItem {
	ItemInfo data;
	FloatingItem(ItemInfo data) {
		this.data= data;
		icon= ImageCache.getBitmap(this.data.getTier()+301);
		// nextInt excludes its bound, so y is 204 plus 0 to 170, which gives 204 to 374.
		y= yRange[0] + random.nextInt(yRange[1]-yRange[0]);
		computeX();
		width= icon.getWidth();
		height= icon.getHeight();
	}
	// x position from the elapsed time within the tier's cycle
	final void computeX() {
		short interval= BattleScreen.timeLimits[this.data.getTier()];
		int domain;
		switch(this.data.getTier()) {
			case 0: {
				domain= 600000;				
				break;
			}
			case 1: {
				domain= 900000;
				break;
			}
			case 2:
			case 3: {
				domain= 1200000;
				break;
			}
			case 4: {
				domain= 1500000;
				break;
			}
			default: {
				domain= 0;
				break;
			}
		}
		// Uses integer division. For example, tier 1 with elapsed 300000 and an interval of 3000
		// gives (900000-300000)/3000 = 200.
		x= (domain-this.data.getElapsed())/interval;
	}
	final void draw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(icon, x, y, paint);
	}	
	int x;
	int y;
	boolean moving;
	Bitmap icon;
	int width;
	int height;
	
	private static Random random= new Random(System.currentTimeMillis());
	static final short []yRange= { 204, 375 };
	
}
