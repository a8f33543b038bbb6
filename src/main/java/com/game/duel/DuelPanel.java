/*
 * A single full-screen panel, sized to the battle view, that covers the switch into and out of a
 * match with a black animated overlay and shows the attacker and defender in two clickable rows
 * with portrait, name and HP. Its background painter, DuelTicker, does the timing: setMatch starts
 * the opening sequence and reset starts the closing one, both by setting the timer, flags and bar
 * width that the painter reads on each update. Static fields such as phase, activeScene and
 * soundPending are shared with that painter and decide what the close sequence restores.
 */
package com.game.duel;

import android.graphics.Paint;

import app.res.ResourceLookup;
import client.battle.BattleState;
import client.ui.hud.AutoBattleToggle;
import client.ui.skin.SkinLoader;
import app.ui.tooltip.TooltipManager;

import com.game.app.AssetIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.gfx.Painter;
import engine.gfx.image.ImagePainter;
import engine.widget.Container;
import engine.widget.Label;
import engine.widget.Screen;
import engine.widget.base.Widget;

import model.card.Entry;
import model.item.Item;
import model.match.Match;

public final class DuelPanel extends Screen {
  public static boolean soundPending;
  public static byte savedMode;
  public static Paint blackPaint = new Paint(1);
  /**
   * Static fields initialize in textual order, so blackPaint already exists when this constructor
   * sets its colour; the constructor also needs BattleView.instance to exist when this class
   * loads.
   */
  public static DuelPanel instance = new DuelPanel();
  /**
   * Selects the close branch in DuelTicker: 0 restores the world camera and checks match results,
   * 1 returns to activeScene, and any other value does neither.
   */
  public static byte phase = 0;
  private Widget topAvatar;
  private Label topNameLabel;
  private Label topScoreLabel;
  Container topRow;
  Widget topCard;
  Label topLabel;
  Container bottomRow;
  private Widget bottomAvatar;
  private Label bottomNameLabel;
  private Label bottomScoreLabel;
  public byte side;
  Match match;
  /**
   * Width of the black bar drawn while opening; it starts at 40 and grows by 100 per update, so it
   * is always even.
   */
  int barWidth;
  boolean running;
  /**
   * Counts down by 200 per DuelTicker update, and the painter tests it for exactly 2000 and 1000,
   * so it must be set to multiples of 200.
   */
  short timer;
  boolean finishing;
  boolean showing;
  private String title;
  DuelStatsPanel timerBar;
  public static Screen activeScene;

  private DuelPanel() {
    blackPaint.setColor(-16777216);
    blackPaint.setStyle(Paint.Style.FILL);
    this.setSize(BattleView.instance.getWidth(), BattleView.instance.getHeight());
    this.center();
    // The painter's update drives the open and close sequences; its tag argument is not used.
    this.setBackground(new DuelTicker(this, (byte) 0));

    this.topCard = new Widget();
    this.topCard.fitContent();
    this.topCard.setMargins(0, 25, 0, 0);
    this.topCard.setAlign(HAlign.Center);
    this.addView(this.topCard);
    // Hidden until the opening sequence ends, when DuelTicker reveals it together with the top
    // label.
    this.topCard.setVisible(false);

    this.topLabel = new Label(" ", -256, 20);
    this.topLabel.fitContent();
    this.topLabel.setAlign(HAlign.Center);
    this.topLabel.setStrokeColor(-16777216);
    this.topLabel.setMargins(0, 70, 0, 0);
    this.addView(this.topLabel);
    this.topLabel.setVisible(false);

    this.topRow = new Container();
    this.topRow.setSize(187, 65);
    this.topRow.setBackground(SkinLoader.load(AssetIds.panelBackground));
    this.topRow.setMargins(5, 25, 0, 0);
    this.addView(this.topRow);
    this.topRow.setVisible(false);
    (this.topAvatar = new Widget()).setSize(56, 56);
    this.topAvatar.setMargins(4, 6, 0, 0);
    final ImagePainter icon = new ImagePainter(ResourceLookup.getIcon(1), (byte) 0);
    this.topAvatar.setBackground(icon);
    this.topRow.addChild(this.topAvatar);
    (this.topNameLabel = new Label(" ", Item.rarityColors[4], 20)).fitContent();
    this.topNameLabel.setSingleLine();
    this.topNameLabel.setStrokeColor(-16777216);
    this.topNameLabel.setMargins(65, 6, 0, 0);
    this.topRow.addChild(this.topNameLabel);
    (this.topScoreLabel = new Label(" ", Item.rarityColors[4], 20)).fitContent();
    this.topScoreLabel.setSingleLine();
    this.topScoreLabel.setStrokeColor(-16777216);
    // Placed under the name label: its top margin is that label's height plus 10, read after
    // fitContent has sized it.
    this.topScoreLabel.setMargins(65, this.topNameLabel.getHeight() + 10, 0, 0);
    this.topRow.addChild(this.topScoreLabel);

    this.bottomRow = new Container();
    this.bottomRow.setSize(187, 65);
    this.bottomRow.setBackground(SkinLoader.load(AssetIds.panelBackground));
    // Mirror of the top row: right-aligned, with its own margins and its children's margins on the
    // right side instead of the left.
    this.bottomRow.setAlign(HAlign.Right);
    this.bottomRow.setMargins(0, 25, 5, 0);
    this.addView(this.bottomRow);
    this.bottomRow.setVisible(false);
    (this.bottomAvatar = new Widget()).setSize(56, 56);
    this.bottomAvatar.setAlign(HAlign.Right);
    this.bottomAvatar.setMargins(0, 6, 4, 0);
    this.bottomAvatar.setBackground(icon);
    this.bottomRow.addChild(this.bottomAvatar);
    (this.bottomNameLabel = new Label(" ", Item.rarityColors[2], 20)).fitContent();
    this.bottomNameLabel.setAlign(HAlign.Right);
    this.bottomNameLabel.setSingleLine();
    this.bottomNameLabel.setStrokeColor(-16777216);
    this.bottomNameLabel.setMargins(0, 6, 65, 0);
    this.bottomRow.addChild(this.bottomNameLabel);
    (this.bottomScoreLabel = new Label(" ", Item.rarityColors[2], 20)).fitContent();
    this.bottomScoreLabel.setAlign(HAlign.Right);
    this.bottomScoreLabel.setSingleLine();
    this.bottomScoreLabel.setStrokeColor(-16777216);
    this.bottomScoreLabel.setMargins(0, this.topNameLabel.getHeight() + 10, 65, 0);
    this.bottomRow.addChild(this.bottomScoreLabel);
  }

  /**
   * Every show starts with rows, card and label hidden and the label blanked, so nothing from a
   * prior match appears before the opening sequence reveals them.
   */
  @Override
  public final void onShow() {
    super.onShow();
    this.topCard.setVisible(false);
    this.topRow.setVisible(false);
    this.bottomRow.setVisible(false);
    instance.topLabel.setText(" ");
    this.topLabel.setVisible(false);
  }

  /**
   * Rows are filled only when showing is true and both entries exist; otherwise both are hidden.
   * The showing flag is kept so DuelTicker knows whether to reveal the rows at the end of opening.
   */
  private void refreshCards(final boolean showing, final Entry entry, final Entry entry2) {
    this.showing = showing;
    if (showing) {
      if (entry != null && entry2 != null) {
        this.topRow.setVisible(true);
        this.bottomRow.setVisible(true);
        final ImagePainter icon = new ImagePainter(ResourceLookup.getPortrait(entry.getPortraitId()), (byte) 0);
        icon.setAlpha((byte) (-1));
        this.topAvatar.setForeground(icon);
        this.topNameLabel.setText(entry.getName());
        this.topScoreLabel.setText(GameApp.get().getString(ResourceIds.hpPrefix) + (int) entry.getHp() + GameApp.get().getString(ResourceIds.hpSuffix));
        this.topRow.setOnClick(new TopRowListener(this));
        final ImagePainter icon2 = new ImagePainter(ResourceLookup.getPortrait(entry2.getPortraitId()), (byte) 0);
        icon2.setAlpha((byte) (-1));
        this.bottomAvatar.setForeground(icon2);
        this.bottomNameLabel.setText(entry2.getName());
        this.bottomScoreLabel.setText(GameApp.get().getString(ResourceIds.hpPrefix) + (int) entry2.getHp() + GameApp.get().getString(ResourceIds.hpSuffix));
        this.bottomRow.setOnClick(new BottomRowListener(this));
      } else {
        this.topRow.setVisible(false);
        this.bottomRow.setVisible(false);
      }
    } else {
      this.topRow.setVisible(false);
      this.bottomRow.setVisible(false);
    }
  }

  public final Match getMatch() {
    return this.match;
  }

  public final void setTopIcon(final int n) {
    final ImagePainter icon = new ImagePainter(ResourceLookup.getIcon(n), (byte) 0);
    icon.setAlpha((byte) (-1));
    this.topCard.setBackground(icon);
  }

  /**
   * Starts opening with timer 3000 and bar 40, and clears running, which would otherwise take
   * precedence in DuelTicker. match must be non-null, since its attacker is read at once.
   */
  public final void setMatch(final Match match) {
    this.match = match;
    this.timer = 3000;
    this.finishing = true;
    this.running = false;
    this.barWidth = 40;
    if (match.getAttacker() != null && match.getDefender() != null) {
      this.refreshCards(true, match.getAttacker(), match.getDefender());
    } else {
      this.refreshCards(false, null, null);
    }
  }

  public final void setTitle(final String s) {
    this.title = s;
  }

  public final String getTitle() {
    return this.title;
  }

  /**
   * A null text becomes a single space, the same placeholder the label starts with.
   */
  public final void setTopLabel(final String s) {
    if (s != null) {
      this.topLabel.setText(s);
    } else {
      this.topLabel.setText(" ");
    }
  }

  /**
   * Starts closing: timer 2000 reaches the mid-point 1000 after 5 updates and 0 after 10, when
   * DuelTicker closes the panel. Sends packet 24581 over the app connection and removes the icon,
   * rows, click listeners and any open tooltip, which the stats panel is shown through.
   */
  public final void reset() {
    if (BattleState.active) {
      // Inside this check the toggle is always set to checked, and its mode is restored from
      // savedMode.
      AutoBattleToggle.instance.setChecked(BattleState.active);
      AutoBattleToggle.mode = DuelPanel.savedMode;
    }
    final Packet message = Packet.create((short) 24581);
    GameApp.get().getConnection().send(message);
    this.setForeground((Painter) null);
    this.timer = 2000;
    this.running = true;
    this.topCard.setBackground((Painter) null);
    this.topRow.setVisible(false);
    this.topRow.setOnClick(null);
    this.bottomRow.setVisible(false);
    this.bottomRow.setOnClick(null);
    this.topLabel.setVisible(false);
    if (TooltipManager.getInstance().isOpen()) {
      TooltipManager.getInstance().close();
    }
  }
}
