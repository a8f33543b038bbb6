/*
 * Modal popup describing one battle. Callers pass a Battle to setBattle and then call refresh,
 * which rebuilds the title, the two header lines and one row per match. Each row shows both
 * players, a favourite mark, and a confirm button bound to a BetClickHandler that carries the
 * match's amount and a summary text. Names use the @{#color|text} markup, with the left side, the
 * right side and the favourite marks each in their own colour. Calling refresh without a battle
 * closes the popup.
 */
package app.arena.match;

import app.ui.style.GradientBackground;
import app.popup.PopupDialog;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Layer;
import engine.widget.ListView;
import engine.widget.Panel;
import engine.widget.RichLabel;
import engine.widget.layout.StackLayout;
import proto.battle.Match;
import proto.bet.Battle;

public final class MatchPanel extends PopupDialog {
	public static MatchPanel instance;
	private Battle battle;
	private RichLabel leftNameLabel;
	private RichLabel rightNameLabel;
	private ListView matchList;

	static {
		instance = new MatchPanel();
	}

	private MatchPanel() {
		this.setSizePercent(70, 80);
		this.setLayer(Layer.top);
		this.setAlign(HAlign.Center, VAlign.Center);
		this.setModal();
		Panel p = new Panel();
		p.fillParent();
		p.setBackground(new GradientBackground(-16777216, -9219016));
		p.setLayout(StackLayout.VERTICAL);
		this.add(p);
		Panel p2 = new Panel();
		p2.fillWidth();
		p2.setTopPadding(15);
		p2.setLayout(StackLayout.VERTICAL);
		(this.leftNameLabel = new RichLabel(" ", -1, 24)).wrapContent();
		this.leftNameLabel.setHAlign(HAlign.Center);
		p2.add(this.leftNameLabel);
		(this.rightNameLabel = new RichLabel(" ", -1, 24)).wrapContent();
		this.rightNameLabel.setAlign(
				HAlign.Center, VAlign.Bottom);
		p2.add(this.rightNameLabel);
		// The header is sized for two label lines plus 5; for a label height of 30 that gives 65.
		p2.setHeight(this.leftNameLabel.getHeight() * 2 + 5);
		p.add(p2);
		(this.matchList = new ListView()).setWidthPercent(96);
		this.matchList.setAlign(HAlign.Center, VAlign.Bottom);
		this.matchList.setBackground(new GradientBackground(
				-16777216, -9219016));
		this.matchList.enableScrolling();
		this.matchList.setMargin(0, 0, 0, 10);
		p.add(this.matchList);
	}

	public final void setBattle(final Battle battle) {
		this.battle = battle;
	}

	public final void refresh() {
		// Old rows are removed first, so repeated refreshes do not stack rows.
		this.matchList.removeAll();
		if (this.battle != null) {
			// sb2 collects the plain title text, and sb the marked-up version used for the first
			// header line.
			StringBuilder sb2 = new StringBuilder();
			StringBuilder sb = new StringBuilder();
			sb2.append(this.battle.getLeft().getName());
			sb.append("@{#FFFFFF00|").append(this.battle.getLeft().getName()).append("}")
					.append(" VS ");
			sb2.append(" VS ");
			// Without a right side, the title ends in " VS " plus a space and no match rows are
			// built; the result is still read further down.
			if (this.battle.getRight() == null) {
				sb2.append(' ');
				sb.append(' ');
			} else {
				sb2.append(this.battle.getRight().getName());
				sb.append("@{#FF0b4da8|")
						.append(this.battle.getRight().getName()).append("}");
				final Match[] matches = this.battle.getResult().getMatches();
				if (matches != null) {
					for (int i = 0; i < matches.length; ++i) {
						Panel vlist = new Panel();
						vlist.fillWidth();
						StringBuilder sbr = new StringBuilder();
						sbr.append("@{#FFFFFF00|").append(matches[i].getLeftPlayer().getDisplayName())
								.append("}");
						// Exactly one side gets the favourite mark: the left when isLeftFavored is
						// true, otherwise the right.
						if (matches[i].isLeftFavored()) {
							sbr.append("@{#FFc34511|("
									+ GameApp.getInstance().getString(
											ResourceIds.FAVORITE_MARK)
									+ ")}");
						}
						sbr.append(" VS ");
						sbr.append("@{#FF0b4da8|").append(matches[i].getRightPlayer().getDisplayName())
								.append("}");
						if (!matches[i].isLeftFavored()) {
							sbr.append("@{#FFc34511|("
									+ GameApp.getInstance().getString(
											ResourceIds.FAVORITE_MARK)
									+ ")}");
						}
						final RichLabel rname = new RichLabel(sbr.toString(), -1, 18);
						rname.setMargin(15, 0, 0, 0);
						rname.wrapContent();
						rname.setVAlign(VAlign.Center);
						vlist.add(rname);
						final Button betButton = new Button(GameApp
								.getInstance()
								.getString(
										ResourceIds.CONFIRM_LABEL));
						betButton.setSize(80, 32);
						betButton.setHAlign(HAlign.Right);
						betButton.setMargin(0, 0, 15, 0);
						betButton.setVAlign(VAlign.Center);
						// favored side first, then the other one
						StringBuilder sb3 = new StringBuilder();
						if (matches[i].isLeftFavored()) {
							sb3.append(matches[i].getLeftPlayer().getDisplayName());
						} else {
							sb3.append(matches[i].getRightPlayer().getDisplayName());
						}
						sb3.append(GameApp
								.getInstance()
								.getString(
										ResourceIds.MATCH_JOINER));
						if (matches[i].isLeftFavored()) {
							sb3.append(matches[i].getRightPlayer().getDisplayName());
						} else {
							sb3.append(matches[i].getLeftPlayer().getDisplayName());
						}
						// For example, if right player B is favoured over A, the text is B, then
						// the joiner string, then A; BetClickHandler uses it as the duel panel
						// title.
						betButton.setAction(new BetClickHandler(this, matches[i].getAmount(), sb3
								.toString()));
						vlist.add(betButton);
						vlist.setHeight(40);
						this.matchList.add(vlist);
					}
				}
			}
			this.setTitle(sb2.toString());
			this.leftNameLabel.setText(sb.toString());
			StringBuilder sb22 = new StringBuilder();
			// The winner line takes the left colour when the winner id equals the left id, and the
			// right colour otherwise.
			if (this.battle.getResult().getWinnerId() == this.battle.getLeft().getId()) {
				sb22.append("@{#FFFFFF00|");
			} else {
				sb22.append("@{#FF0b4da8|");
			}
			sb22.append(this.battle.getResult()
					.getWinnerName())
					.append("}");
			// The winner's name is followed by the result suffix, in the favourite-mark colour.
			this.rightNameLabel.setText(sb22.toString()
					+ "@{#FFc34511|("
					+ GameApp.getInstance().getString(
							ResourceIds.RESULT_SUFFIX) + ")}");
		} else {
			this.close();
		}
	}

	@Override
	protected final void onShow() {
		super.onShow();
		// Every showing starts the list at the top, even when the rows are unchanged.
		this.matchList.scrollToTop();
	}

}
