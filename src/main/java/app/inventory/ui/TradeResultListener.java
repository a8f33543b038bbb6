/*
 * Handles stats replies for the transfer screen. Each 8327 packet is read into a Stats object.
 * While phase is 0 it fills the own panel with raw values and totals and moves phase to 1. After
 * that each reply is taken as the target's, and the panel shows what the target would become after
 * the transfer. The preview is computed from ownStats, the target's stats and the current
 * selecting flag.
 */
package app.inventory.ui;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import core.entity.Entry;
import core.entity.Stats;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;

final class TradeResultListener implements Action {
    final MarketScreen screen;

    TradeResultListener(MarketScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAction(ActionContext context) {
        // The context is expected to be a PacketEvent carrying the received packet.
        Packet message = ((PacketEvent) context).message;
        switch (message.getOpcode()) {
            case 8327:
                Stats stats = new Stats();
                message.read(stats);
                // the first reply carries the own item's stats, later ones the target's
                if (this.screen.phase == 0) {
                    this.screen.ownStats = stats;
                    // Stats values hold two entries per row: 0 and 1 for attack, 2 and 3 for
                    // defense, 4 and 5 for speed. Bonuses hold one per row at indices 0 to 2.
                    short[] bonuses = this.screen.ownItem.getTraining().getBonuses();
                    this.screen.ownInfo.cells[0].setText("" + this.screen.ownStats.getValues()[0]);
                    this.screen.ownInfo.cells[1].setText("" + this.screen.ownStats.getValues()[1]);
                    this.screen.ownInfo.cells[2].setText("" + bonuses[0]);
                    // Row total adds both stat values and the bonus; values 12 and 8 with bonus 5
                    // show 25.
                    this.screen.ownInfo.cells[3].setText("" + (this.screen.ownStats.getValues()[0] + this.screen.ownStats.getValues()[1] + bonuses[0]));
                    this.screen.ownInfo.cells[4].setText("" + this.screen.ownStats.getValues()[2]);
                    this.screen.ownInfo.cells[5].setText("" + this.screen.ownStats.getValues()[3]);
                    this.screen.ownInfo.cells[6].setText("" + bonuses[1]);
                    this.screen.ownInfo.cells[7].setText("" + (this.screen.ownStats.getValues()[2] + this.screen.ownStats.getValues()[3] + bonuses[1]));
                    this.screen.ownInfo.cells[8].setText("" + this.screen.ownStats.getValues()[4]);
                    this.screen.ownInfo.cells[9].setText("" + this.screen.ownStats.getValues()[5]);
                    this.screen.ownInfo.cells[10].setText("" + bonuses[2]);
                    this.screen.ownInfo.cells[11].setText("" + (this.screen.ownStats.getValues()[4] + this.screen.ownStats.getValues()[5] + bonuses[2]));
                    // Enabled only if a target was already chosen when the own reply arrives.
                    if (this.screen.targetItem != null) {
                        this.screen.buyButton.setEnabled(true);
                    } else {
                        this.screen.buyButton.setEnabled(false);
                    }

                    this.screen.phase = 1;
                } else {
                    this.screen.targetStats = stats;
                    short[] targetBonuses = this.screen.targetItem.getTraining().getBonuses();
                    int level;
                    // Full transfer: the projected level is the own level minus 10 but never below
                    // the target's level. Own 40 with target 25 gives 30; own 30 with target 25
                    // gives 25.
                    if (this.screen.selecting) {
                        level = (int) this.screen.ownItem.getLevel() - 10 > (int) this.screen.targetItem.getLevel() ? (int) this.screen.ownItem.getLevel() - 10 : (int) this.screen.targetItem.getLevel();
                    } else {
                        // Half transfer: the projected level is half the own level rounded up,
                        // again never below the target's. Own 41 gives 42 / 2 = 21, so target 25
                        // stays 25 and target 18 becomes 21.
                        level = (int) this.screen.ownItem.getLevel() + 1;
                        if ((level /= 2) <= (int) this.screen.targetItem.getLevel()) {
                            level = (int) this.screen.targetItem.getLevel();
                        }
                    }

                    int maxAttack;
                    int maxDefense;
                    int maxSpeed;
                    int fortifyBonus;
                    int reinforceBonus;
                    int sacrificeBonus;
                    // Full transfer takes the larger of own and target for the second value of
                    // each row (indices 1, 3 and 5) and for each bonus. The first value of each
                    // row is left as the target's.
                    if (this.screen.selecting) {
                        maxAttack = this.screen.ownStats.getValues()[1] > this.screen.targetStats.getValues()[1] ? this.screen.ownStats.getValues()[1] : this.screen.targetStats.getValues()[1];
                        maxDefense = this.screen.ownStats.getValues()[3] > this.screen.targetStats.getValues()[3] ? this.screen.ownStats.getValues()[3] : this.screen.targetStats.getValues()[3];
                        maxSpeed = this.screen.ownStats.getValues()[5] > this.screen.targetStats.getValues()[5] ? this.screen.ownStats.getValues()[5] : this.screen.targetStats.getValues()[5];
                        short[] ownBonuses = this.screen.ownItem.getTraining().getBonuses();
                        fortifyBonus = ownBonuses[0] > targetBonuses[0] ? ownBonuses[0] : targetBonuses[0];
                        reinforceBonus = ownBonuses[1] > targetBonuses[1] ? ownBonuses[1] : targetBonuses[1];
                        sacrificeBonus = ownBonuses[2] > targetBonuses[2] ? ownBonuses[2] : targetBonuses[2];
                    } else {
                        // Half transfer halves the own value, rounded up, before comparing. Own 15
                        // gives 16 / 2 = 8, so a target with 5 goes to 8 and one with 10 keeps 10.
                        maxAttack = (this.screen.ownStats.getValues()[1] + 1) / 2;
                        maxAttack = maxAttack > this.screen.targetStats.getValues()[1] ? maxAttack : this.screen.targetStats.getValues()[1];
                        maxDefense = (this.screen.ownStats.getValues()[3] + 1) / 2;
                        maxDefense = maxDefense > this.screen.targetStats.getValues()[3] ? maxDefense : this.screen.targetStats.getValues()[3];
                        maxSpeed = (this.screen.ownStats.getValues()[5] + 1) / 2;
                        maxSpeed = maxSpeed > this.screen.targetStats.getValues()[5] ? maxSpeed : this.screen.targetStats.getValues()[5];
                        // Uses getHalfBonuses instead of getBonuses, compared with the target's
                        // bonuses the same way.
                        short[] ownBonuses = this.screen.ownItem.getTraining().getHalfBonuses();
                        fortifyBonus = ownBonuses[0] > targetBonuses[0] ? ownBonuses[0] : targetBonuses[0];
                        reinforceBonus = ownBonuses[1] > targetBonuses[1] ? ownBonuses[1] : targetBonuses[1];
                        sacrificeBonus = ownBonuses[2] > targetBonuses[2] ? ownBonuses[2] : targetBonuses[2];
                    }

                    String name = this.screen.targetItem.getName();
                    short targetLevel = this.screen.targetItem.getLevel();
                    String levelSuffix = GameApp.get().getText(ResourceIds.levelSuffix) + "  ";
                    String rank = Entry.rankName((int) this.screen.targetItem.getRank());
                    // Name line adds an arrow and the projected level in a RichLabel markup
                    // segment, then the level suffix and the rank.
                    this.screen.targetInfo.nameLabel.setText(name + "  " + targetLevel + "@{#00ff00|→" + level + levelSuffix + "}" + rank);
                    this.screen.targetInfo.cells[0].setText("" + this.screen.targetStats.getValues()[0]);
                    // The markup segment shows the gain over the current value. With a target
                    // value of 5 and maxAttack 8 the cell reads 5 then +3, and it reads +0 when
                    // the target already has the larger value.
                    this.screen.targetInfo.cells[1].setText(this.screen.targetStats.getValues()[1] + "@{#00ff00|+" + (maxAttack - this.screen.targetStats.getValues()[1]) + "}");
                    this.screen.targetInfo.cells[2].setText(targetBonuses[0] + "@{#00ff00|+" + (fortifyBonus - targetBonuses[0]) + "}");
                    // Projected total is the unchanged first value plus the projected second value
                    // and bonus; 7, 8 and 4 give 19.
                    this.screen.targetInfo.cells[3].setText("" + (this.screen.targetStats.getValues()[0] + maxAttack + fortifyBonus));
                    this.screen.targetInfo.cells[4].setText("" + this.screen.targetStats.getValues()[2]);
                    this.screen.targetInfo.cells[5].setText(this.screen.targetStats.getValues()[3] + "@{#00ff00|+" + (maxDefense - this.screen.targetStats.getValues()[3]) + "}");
                    this.screen.targetInfo.cells[6].setText(targetBonuses[1] + "@{#00ff00|+" + (reinforceBonus - targetBonuses[1]) + "}");
                    this.screen.targetInfo.cells[7].setText("" + (this.screen.targetStats.getValues()[2] + maxDefense + reinforceBonus));
                    this.screen.targetInfo.cells[8].setText("" + this.screen.targetStats.getValues()[4]);
                    this.screen.targetInfo.cells[9].setText(this.screen.targetStats.getValues()[5] + "@{#00ff00|+" + (maxSpeed - this.screen.targetStats.getValues()[5]) + "}");
                    this.screen.targetInfo.cells[10].setText(targetBonuses[2] + "@{#00ff00|+" + (sacrificeBonus - targetBonuses[2]) + "}");
                    this.screen.targetInfo.cells[11].setText("" + (this.screen.targetStats.getValues()[4] + maxSpeed + sacrificeBonus));
                    // A target reply always enables the confirm button, since targetItem was
                    // already read above.
                    this.screen.buyButton.setEnabled(true);
                }
            default:
                break;
        }

        context.consume();
    }
}
