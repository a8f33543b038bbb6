/*
 * Decodes every reply routed to ParentScreen and pushes the data into its widgets. Three commands
 * carry a RecordData whose sections are each applied only when present, so a partial reply leaves
 * the other widgets as they were; refreshNames, refreshCards and refreshPicks then read the newly
 * stored state. The fourth command carries PendingData and starts playback of a match.
 */
package app.ui.levelcard;

import com.calnodor.TooltipText;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.BattleView;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import model.record.PendingData;
import model.record.RecordData;
import model.record.RecordHeader;
import model.item.ItemCost;
import model.role.Entry;

final class ResultHandler implements Action {
    final ParentScreen owner;

    ResultHandler(ParentScreen layout) {
        this.owner = layout;
    }

    @Override
    public final void perform(ActionContext ctx) {
        // Only the packet handlers registered in ParentScreen's constructor route here, so the
        // context is taken to be a PacketEvent.
        Packet event = ((PacketEvent) ctx).message;
        switch (event.getCommand()) {
            case 17409:
            case 17412:
            case 17414:
                // State is replaced before decoding so the refresh methods called below read this
                // reply rather than the previous one.
                this.owner.state = null;
                this.owner.state = new RecordData();
                event.read(this.owner.state);
                if (this.owner.state != null) {
                    String v;
                    if (this.owner.state.hasHeader()) {
                        RecordHeader header = this.owner.state.getHeader();
                        if (header != null) {
                            // Each header field is optional; an absent field keeps the label's
                            // previous text.
                            if (header.hasLeft()) {
                                v = GameApp.getInstance().getString(ResourceIds.LEFT_INFO_PREFIX);
                                this.owner.leftInfo.setText(v + header.getLeft());
                            }

                            if (header.hasRight()) {
                                v = GameApp.getInstance().getString(ResourceIds.RIGHT_INFO_PREFIX);
                                this.owner.rightInfo.setText(v + header.getRight());
                            }

                            if (header.hasRewards()) {
                                StringBuffer sb = new StringBuffer();
                                ItemCost[] list = header.getRewards();
                                if (list != null) {
                                    ItemCost[] costs = list;
                                    int count = list.length;
                                    for (int index = 0; index < count; ++index) {
                                        ItemCost ic = costs[index];
                                        // Each reward becomes a category name, indexed in
                                        // TooltipText.categoryNames by its type, then '+' and the
                                        // amount in a second colour and a space; the @{...} parts
                                        // are markup for RichText.
                                        sb.append("@{#FFFFFFFF}").append(TooltipText.categoryNames[ic.getType()]);
                                        sb.append("+@{#FF00FF00}").append(ic.getAmount()).append(' ');
                                    }
                                }

                                this.owner.resultText.setText(sb.toString());
                            }

                            // The timer is started in both branches; a non-positive value sets it
                            // to zero without touching timeoutLabel, while a positive one sets the
                            // seconds and the countdown caption.
                            if (header.hasCountdown()) {
                                this.owner.timer.setRunning(true);
                                if (header.getCountdown() <= 0) {
                                    this.owner.timer.setSeconds(0L);
                                } else {
                                    this.owner.timer.setSeconds((long) header.getCountdown());
                                    this.owner.timeoutLabel.setText(GameApp.getInstance().getString(ResourceIds.COUNTDOWN_LABEL));
                                }
                            }
                        }
                    }

                    if (this.owner.state.hasRoleNames()) {
                        this.owner.refreshNames();
                    }

                    if (this.owner.state.hasTitle()) {
                        v = GameApp.getInstance().getString(ResourceIds.TITLE_PREFIX);
                        this.owner.titleLabel.setText(v + this.owner.state.getTitle());
                    }

                    // Entry 0 goes to slots[1], entry 1 to slots[0] and entry 2 to slots[2]; a
                    // missing or null entry leaves its card unchanged.
                    if (this.owner.state.hasSlots()) {
                        Entry[] list1 = this.owner.state.getSlots();
                        if (list1 != null) {
                            if (list1.length > 0 && list1[0] != null) {
                                this.owner.slots[1].setNumber(list1[0].getName());
                                this.owner.slots[1].setIcon(list1[0]);
                            }

                            if (list1.length >= 2 && list1[1] != null) {
                                this.owner.slots[0].setNumber(list1[1].getName());
                                this.owner.slots[0].setIcon(list1[1]);
                            }

                            if (list1.length >= 3 && list1[2] != null) {
                                this.owner.slots[2].setNumber(list1[2].getName());
                                this.owner.slots[2].setIcon(list1[2]);
                            }
                        }
                    }

                    // Status 0 disables startButton and removes its action; 1 and 2 enable it with
                    // onRefresh and differ only in the status text; any other value leaves button
                    // and label unchanged.
                    if (this.owner.state.hasStatus()) {
                        byte num = this.owner.state.getStatus();
                        if (num == 0) {
                            this.owner.startButton.setEnabled(false);
                            this.owner.statusLabel.setText(GameApp.getInstance().getString(ResourceIds.STATUS_CLOSED));
                            this.owner.startButton.setOnClick(null);
                        } else if (num == 1) {
                            this.owner.startButton.setEnabled(true);
                            this.owner.statusLabel.setText(GameApp.getInstance().getString(ResourceIds.STATUS_OPEN));
                            this.owner.startButton.setOnClick(this.owner.onRefresh);
                        } else if (num == 2) {
                            this.owner.startButton.setEnabled(true);
                            this.owner.statusLabel.setText(GameApp.getInstance().getString(ResourceIds.STATUS_RETRY));
                            this.owner.startButton.setOnClick(this.owner.onRefresh);
                        }
                    }

                    // Each refresh runs only when its section is present, since those methods read
                    // state directly.
                    if (this.owner.state.hasRanking()) {
                        this.owner.refreshCards();
                    }

                    if (this.owner.state.hasHistory()) {
                        this.owner.refreshPicks();
                    }
                }
                break;
            // Reads a PendingData and plays its match only when one is present; the screen's own
            // widgets do not change.
            case 17411:
                ParentScreen screen = this.owner;
                PendingData data = new PendingData();
                event.read(data);
                if (data != null && data.hasMatch()) {
                    BattleView.play(data.getMatch());
                }
        }

    }
}
