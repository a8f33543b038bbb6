/*
 * Opens the mission screen with a recipes reply holding one starter pack whose reward is a potion.
 * It taps that reward's icon and checks that the shared TooltipManager shows the potion over the
 * screen and closes on a tap. find() searches the widget tree depth-first for the icon placed
 * right after the 'Rewards' label.
 */
package app.ui.tooltip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import app.ui.shop.InGame;
import app.ui.shop2.MissionScreen;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The tooltip window the screens share shows a tip over the screen, and a tap on it closes it. */
@RunWith(RobolectricTestRunner.class)
public class TooltipManagerTest {

    /**
     * POTION is the item block nested in the 14081 reply, id 9001 and name Potion, with its
     * remaining fields zero or empty.
     */
    static final String POTION = "int:9001 str:Potion int:1 byte:1 int:0 byte:1 int:0 str:\"\" int:1 int:0 int:0 int:0"
            + " int:0 short:0 short:0 short:0 short:0 bool:false str:\"\" str:\"\" str:\"\" bool:false";

    @Test
    public void aRewardTipShowsOverTheScreenAndClosesWhenTapped() throws Exception {
        InGame.server("8298 -> 8299 short:0 short:0 int:0", "16896 -> 16897 int:0 short:0 short:0 str:\"\"",
                "14080 -> 14081 short:1 int:1 str:\"Starter pack\" byte:2 bool:false str:\"Three potions\""
                        + " short:1 bool:true " + POTION + " byte:3 long:0 int:1 str:\"\"");
        WxUCActivity activity = InGame.enter();
        Game.tap(activity.getStage(), "Mission");
        Game.waitFor(() -> MissionScreen.instance.isOpen() && !Game.texts().contains("..."));
        // the recipes tab, then a finger on the pack's reward icon
        Panel recipes = (Panel) ((Panel) tabs().getTabContent(1)).getChild(1);
        Game.waitFor(() -> recipes.getChildCount() == 1);
        InGame.tap(activity, tabs().getTab(1));
        ImageView icon = find(recipes, "Rewards");
        InGame.tap(activity, icon);

        TooltipManager tip = TooltipManager.getInstance();
        assertTrue(tip.isOpen());
        // The texts are joined into one string, so a tip label holding more than the bare word
        // 'Potion' still matches.
        assertTrue(String.join("|", Game.texts()).contains("Potion"));
        InGame.tap(activity, tip);
        assertFalse(tip.isOpen());
    }

    /**
     * The mission screen's first child is its tab panel, and the cast relies on that layout.
     */
    static engine.widget.TabPanel tabs() {
        return (engine.widget.TabPanel) MissionScreen.instance.getChild(0);
    }

    /** The first widget after the label with this text, in its row. */
    static ImageView find(Panel panel, String text) {
        // Children are scanned in order, and the first match wins.
        for (ImageView child : panel.getChildren()) {
            if (child instanceof Label && ((Label) child).getText().equals(text)) {
                // Returns the sibling right after the label, so the icon must follow its label
                // inside the same panel.
                return panel.getChild(panel.getChildren().indexOf(child) + 1);
            }
            if (child instanceof Panel) {
                // A nested panel is searched fully before the next sibling. A null result means no
                // label with this text lies below it.
                ImageView found = find((Panel) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
