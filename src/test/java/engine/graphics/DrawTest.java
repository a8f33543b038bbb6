/*
 * Renders ImageDrawables into a 100x100 bitmap through an ImageView and reads single pixels to
 * find where the image landed; native graphics mode makes those pixels real. A second test starts
 * the game and checks ResourceLookup: a known id gives its own bitmap, and an unknown id gives the
 * same image as id -1. It also checks that a string id reaches both the app resources and an
 * on-screen widget's text.
 */
package engine.graphics;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.menu.GlobalConfig;
import app.res.ResourceLookup;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.image.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testing.Game;

/** Images draw by mode and alignment inside a widget; ids find their image or the default; texts by id. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

    private static Bitmap draw(ImageDrawable image) {
        Bitmap target = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        ImageView view = new ImageView();
        // layout takes x, y, width and height, so the view covers 10 to 89 on both axes; the
        // stretch case confirms this, painting 89 but not 90.
        view.layout(10, 10, 80, 80);
        view.setBackground(image);
        view.paint(new Canvas(target));
        return target;
    }

    @Test
    public void aPlainImageStandsWhereItIsAlignedAndAStretchedOneFillsTheBounds() {
        Bitmap red = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);

        ImageDrawable plain = new ImageDrawable(red, ImageDrawable.PLAIN);
        plain.setAlign(HAlign.Right, VAlign.Bottom);
        // A 20x10 image aligned right and bottom ends at 90,90, so it covers x 70..89 and y
        // 80..89; each empty check is one pixel outside an edge.
        Bitmap drawn = draw(plain);
        assertEquals(Color.RED, drawn.getPixel(89, 89));
        assertEquals(Color.RED, drawn.getPixel(70, 80));
        assertEquals(0, drawn.getPixel(69, 89));
        assertEquals(0, drawn.getPixel(89, 79));

        drawn = draw(new ImageDrawable(red, ImageDrawable.STRETCH));
        assertEquals(Color.RED, drawn.getPixel(10, 10));
        assertEquals(Color.RED, drawn.getPixel(89, 89));
        // Stretched, the image fills exactly the bounds, 10..89, and nothing outside them.
        assertEquals(0, drawn.getPixel(90, 90));
    }

    @Test
    public void anImageIdFindsItsOwnImageAndAnUnknownOneTheDefaultAndATextIdReachesItsLabel() throws Exception {
        Game.server("4097 -> 4098");
        Game.start();

        Bitmap known = ResourceLookup.getImage(343);
        Bitmap unknown = ResourceLookup.getImage(1_000_000);
        assertEquals(112, known.getWidth());
        assertEquals(52, known.getHeight());
        // Width tells the images apart: the fallback is 48 wide while the image for 343 is 112 by
        // 52, and the unknown id must match id -1.
        assertEquals(ResourceLookup.getImage(-1).getWidth(), unknown.getWidth());
        assertEquals(48, unknown.getWidth());

        String close = GameApp.getInstance().getString(ResourceIds.CLOSE_ACTION);
        assertEquals("Close", close);
        // Game.find looks a widget up by its text, so the resource string also shows on screen.
        assertEquals(close, Game.find(close).getText());
        assertEquals(GlobalConfig.instance.updateImage.getWidth(), 200);
    }
}
