/*
 * Keeps the garrison's members in a local list and redraws every row from it after each change, so
 * the list alone decides what is shown. Updates and removals match by id, not by object, so a
 * fresh UnitInfo from the server replaces the one held. The same list gives the promotion and
 * reinforcement candidates, and a row tap opens the shared troop menu at the touch point with the
 * fixed options.
 */
package app.arena;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.ScrollList;
import engine.widget.layout.Layout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import model.social.UnitInfo;
import ui.event.core.input.TouchEvent;

/** The garrison's members tab: a row per member; a tap on a row opens the member's action menu. */
final class MemberTab extends ScrollList {
    /** The menu's options for a member: move to them, chat, report. */
    private static final byte[] OPTIONS = {0, 2, 3};
    /**
     * Rows are drawn in this order: the server's order, followed by any later joins.
     */
    private final List<UnitInfo> members = new ArrayList<>();

    MemberTab() {
        fillParent();
    }

    void setMembers(UnitInfo[] units) {
        members.clear();
        // A null array just leaves the tab empty.
        if (units != null) {
            members.addAll(Arrays.asList(units));
        }
        rebuild();
    }

    /** Replaces the member with the same id. */
    void updateMember(UnitInfo unit) {
        // A member whose id is not listed is ignored, and nothing is redrawn.
        int i = indexOf(unit);
        if (i >= 0) {
            members.set(i, unit);
            rebuild();
        }
    }

    /**
     * The unit is appended without any id check, so the caller must not add a member already
     * listed.
     */
    void addMember(UnitInfo unit) {
        members.add(unit);
        rebuild();
    }

    void removeMember(UnitInfo unit) {
        int i = indexOf(unit);
        if (i >= 0) {
            members.remove(i);
            rebuild();
        }
    }

    /** The officers and members (ranks 2 and 3), to promote or demote; null when there are none. */
    UnitInfo[] getDeployCandidates() {
        return pick(false);
    }

    /** The officers and members that are online, to send as reinforcement; null when there are none. */
    UnitInfo[] getReinforceCandidates() {
        return pick(true);
    }

    /**
     * Rank 1 is never picked. For example, with ranks 1, 2 and 3 where only the rank 3 member is
     * offline, deploy gives the rank 2 and rank 3 members, while reinforcement gives only rank 2.
     */
    private UnitInfo[] pick(boolean onlineOnly) {
        List<UnitInfo> picked = new ArrayList<>();
        for (UnitInfo unit : members) {
            if (unit.getRank() > 1 && (!onlineOnly || unit.isOnline())) {
                picked.add(unit);
            }
        }
        // Null rather than an empty array tells callers there are no candidates.
        return picked.isEmpty() ? null : picked.toArray(new UnitInfo[0]);
    }

    private int indexOf(UnitInfo unit) {
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getId() == unit.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Every row and its listener are built again, so each change costs a pass over all members.
     */
    private void rebuild() {
        removeAll();
        // The final loop variable lets each anonymous listener keep its own row's unit.
        for (final UnitInfo unit : members) {
            Panel row = new Panel(Layout.HORIZONTAL);
            row.fillWidth();
            row.setHeight(32);
            // offline members grey, officers and the leader yellow, the others white
            int color = !unit.isOnline() ? 0xff999999 : unit.getRank() < 3 ? 0xffffff00 : -1;
            // The column widths of 35, 15, 25 and 25 percent add up to the full row.
            cell(row, unit.getName(), 35, color);
            cell(row, "" + unit.getLevel(), 15, color);
            cell(row, RankLabels.names[unit.getRank() - 1], 25, color);
            cell(row, "" + unit.getContribution(), 25, color);
            row.setOnClick(new Action() {
                @Override
                public void perform(ActionContext context) {
                    // The click context is cast to a touch event so its x and y can place the
                    // menu.
                    TouchEvent touch = (TouchEvent) context;
                    TroopMenu.instance.show(unit, OPTIONS, touch.x, touch.y);
                    context.consume();
                }
            });
            add(row);
        }
    }

    /**
     * Shared with RecordTab and RequestPanel: a centred label in font size 18 that takes width
     * percent of the row and its full height.
     */
    static void cell(Panel row, String text, int width, int color) {
        Label label = new Label(text, color, 18);
        label.setSizePercent(width, 100);
        label.setTextAlign(HAlign.Center);
        row.add(label);
    }
}
