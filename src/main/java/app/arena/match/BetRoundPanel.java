/*
 * Builds one label row per battle of a round. Each row's listener keeps its own battle and, when
 * tapped, passes it to the shared match panel. The order setBattle, show, refresh means the panel
 * shows and then draws the battle that was tapped.
 */
package app.arena.match;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Label;
import engine.widget.ScrollList;
import proto.bet.Battle;
import proto.bet.BetRound;

/** One round's tab of the bet screen: a row per battle; a tap on a row opens its matches. */
final class BetRoundPanel extends ScrollList {

    /** The screen and the round's index are those of the tab this panel is the page of. */
    BetRoundPanel(BetScreen owner, byte roundIndex) {
        fillParent();
        setPadding(10);
    }

    /** Null clears the tab. */
    void setRound(BetRound round) {
        removeAll();
        if (round == null) {
            return;
        }
        // The battle is final so that each anonymous listener keeps its own battle.
        for (final Battle battle : round.getBattles()) {
            // Only the right side may be missing; it then shows as an empty name after VS, while
            // the left side is read directly.
            String right = battle.getRight() == null ? "" : battle.getRight().getName();
            Label row = new Label(battle.getLeft().getName() + " VS " + right, -1, 20);
            row.fillWidth();
            row.setHeight(40);
            row.setOnClick(new Action() {
                @Override
                public void perform(ActionContext context) {
                    MatchPanel.instance.setBattle(battle);
                    MatchPanel.instance.show();
                    MatchPanel.instance.refresh();
                    context.consume();
                }
            });
            add(row);
        }
    }
}
