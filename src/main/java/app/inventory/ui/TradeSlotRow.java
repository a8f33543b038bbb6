/*
 * Builds six option rows for one group of a FormationPanel and keeps them in step with the panel's
 * selected group and tab. The constructor lays out each row once: icon, name, level and bonus
 * labels, a step bar and a hidden action button. refresh fills the texts and bars from the
 * selected group's training levels for the chosen tab and decides for each row whether its button
 * is shown. Each button's SlotCommandAction is reconfigured by refresh with the group id, this
 * block's group and the row index.
 */
package app.inventory.ui;

import app.res.ResourceLookup;
import app.data.store.DataStore;
import app.inventory.widget.ResourceGraphics;
import app.inventory.widget.StepBar;
import com.game.app.DrawableIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import model.feature.Features;
import engine.render.bitmap.BitmapGraphic;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import engine.widget.layout.LayoutMode;

final class TradeSlotRow extends Panel {
    final FormationPanel screen;
    /**
     * One row per option; every per-row array below shares this index.
     */
    Panel[] rows = new Panel[6];
    private Label[] countLabels = new Label[6];
    private Label[] priceLabels = new Label[6];
    private Label[] bonusLabels = new Label[6];
    private ImageView[] icons = new ImageView[6];
    private StepBar[] bars = new StepBar[6];
    Button[] buttons = new Button[6];
    private SlotCommandAction[] rowListeners = new SlotCommandAction[6];
    /**
     * Group index of this block. It selects which six entries of FormationPanel.optionCodes supply
     * the row icons and is passed on to each row's command.
     */
    private byte group;

    TradeSlotRow(FormationPanel panel, byte group) {
        super();
        this.screen = panel;

        this.group = group;
        setLayoutMode(LayoutMode.VERTICAL);

        for (int i = 0; i < this.rows.length; i++) {
            this.rows[i] = new Panel();
            this.rows[i].fillWidth();
            this.rows[i].setHeight(46);
            this.rows[i].setMargins(0, 5, 0, 0);
            this.rows[i].setLayoutMode(LayoutMode.HORIZONTAL);
            ImageView frame = new ImageView();
            frame.setBackground(new BitmapGraphic(ResourceLookup.getUiBitmap(1), ResourceLookup.getUiBitmap(12)));
            frame.setSize(46, 46);
            frame.setMargins(5, 0, 0, 0);
            this.rows[i].add(frame);
            // Icons are read six per group: group 1, row 2 uses optionCodes[1 * 6 + 2] =
            // optionCodes[8].
            frame.setImage(new BitmapGraphic(ResourceLookup.getIconBitmap(FormationPanel.optionCodes[group * 6 + i]), (byte) 0));
            add(this.rows[i]);
            Panel cellGroup = new Panel();
            cellGroup.setMargins(5, 0, 0, 0);
            cellGroup.fillHeight();
            cellGroup.setWidth(150);
            cellGroup.setLayoutMode(LayoutMode.VERTICAL);
            this.rows[i].add(cellGroup);
            Panel inner = new Panel();
            inner.fillWidth();
            inner.setHeight(20);
            inner.setLayoutMode(LayoutMode.HORIZONTAL);
            cellGroup.add(inner);
            this.countLabels[i] = new Label();
            this.countLabels[i].wrapSize();
            this.countLabels[i].setColor(-1);
            this.countLabels[i].setTextSize(16);
            inner.add(this.countLabels[i]);
            this.priceLabels[i] = new Label();
            this.priceLabels[i].wrapSize();
            this.priceLabels[i].setColor(-1);
            this.priceLabels[i].setTextSize(16);
            this.priceLabels[i].setMargins(5, 0, 0, 0);
            inner.add(this.priceLabels[i]);
            this.bonusLabels[i] = new Label();
            this.bonusLabels[i].wrapSize();
            this.bonusLabels[i].setColor(-16711936);
            this.bonusLabels[i].setTextSize(16);
            this.bonusLabels[i].setMargins(5, 0, 0, 0);
            inner.add(this.bonusLabels[i]);
            this.icons[i] = new ImageView();
            this.icons[i].fillWidth();
            this.icons[i].setHeight(20);
            this.icons[i].setMargins(0, 2, 0, 0);
            this.icons[i].setImage(ResourceGraphics.fromResource(DrawableIds.barBackground));
            this.bars[i] = new StepBar();
            // refresh overwrites this maximum with the level count from the training data.
            this.bars[i].setMax(i + 2);
            StepBar bar = this.bars[i];
            int cellDrawableId = DrawableIds.barCell;
            bar.setCellDrawable(GameApp.get().getContext().getResources().getDrawable(cellDrawableId));
            // The step bar is painted as the background of the ImageView whose image is the bar
            // backdrop, so both share one widget.
            this.icons[i].setBackground(this.bars[i]);
            cellGroup.add(this.icons[i]);
            this.buttons[i] = new Button(GameApp.get().getText(ResourceIds.slotAction));
            this.buttons[i].setSize(50, 30);
            this.buttons[i].setMargins(5, 16, 0, 0);
            // Each button keeps its own command object so refresh can retarget it per row; buttons
            // start hidden until refresh decides.
            this.rowListeners[i] = new SlotCommandAction(panel, this.buttons[i]);
            this.buttons[i].setOnClick(this.rowListeners[i]);
            this.buttons[i].setVisible(false);
            this.rows[i].add(this.buttons[i]);
        }

    }

    public final void refresh() {
        // Reads the selected tab and the selected group from the FormationPanel, so both must be
        // set before this is called.
        int tab = this.screen.tabs.getSelectedIndex();
        byte[][][] counts = this.screen.selectedGroup.getTraining().getLevels();
        short[] owned = DataStore.instance.getPlayer().getOptionCounts()[tab];

        for (int i = 0; i < this.countLabels.length; i++) {
            this.countLabels[i].setText(FormationPanel.optionNames[i] + FormationPanel.tabTitles[tab]);
            // counts[tab][i] holds the maximum at index 0 and the reached level at index 1; they
            // are shown as (reached/max) and drive the bar below.
            this.priceLabels[i].setText("(" + counts[tab][i][1] + "/" + counts[tab][i][0] + ")");
            int step = FormationPanel.thresholds[i];
            int bonus = 0;

            // every reached level adds three less than the one before
            for (int k = 0; k < counts[tab][i][1]; k++) {
                // With a threshold of 10 and three reached levels the bonus is 10 + 7 + 4 = 21;
                // with no reached level it stays 0.
                bonus += step;
                step -= 3;
            }

            // Reconfigured on every refresh so the button acts on the currently selected group.
            this.rowListeners[i].configure(this.screen.selectedGroup.getId(), this.group, (byte) i);
            this.bonusLabels[i].setText("+" + bonus);
            this.bars[i].setMax(counts[tab][i][0]);
            this.bars[i].setValue(counts[tab][i][1]);
            // Owned counts come from the player's counts for this tab, and owning at least one
            // shows the button. Otherwise, if feature 42 is unlocked, rows 0 to 4 are shown.
            // Failing that, feature 43 shows any row, and with neither the button is hidden.
            if (owned[i] > 0) {
                this.buttons[i].setEnabled(true);
                this.buttons[i].setVisible(true);
            } else if (Features.current.isUnlocked((short) 42)) {
                if (i < 5) {
                    this.buttons[i].setEnabled(true);
                    this.buttons[i].setVisible(true);
                }
            } else if (Features.current.isUnlocked((short) 43)) {
                this.buttons[i].setEnabled(true);
                this.buttons[i].setVisible(true);
            } else {
                this.buttons[i].setVisible(false);
            }
        }

    }
}
