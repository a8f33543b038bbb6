/*
 * Background painter of DuelPanel that runs its open and close sequences from update and draws the
 * black overlay. Each update works on the panel's timer, flags, bar width and match and on its
 * static phase and activeScene; the closing branch runs whenever running is set, and the opening
 * branch only otherwise. Opening hides the battle view and any open active scene, copies the new
 * match into the battle state and finally reveals the cards; closing restores the camera or the
 * previous screen at its mid-point and closes the panel at its end.
 */
package com.game.duel;

import android.graphics.Canvas;
import android.graphics.Rect;

import client.battle.BattleState;
import client.map.MapView;
import app.arena.match.BetScreen;
import app.ui.game.GameScreen;
import client.ui.hud.BattleHud;
import app.ui.levelcard.ListScreen;
import app.ui.levelcard.ParentScreen;
import app.ui.levelcard.PlayerInfoScreen;
import c.i.music.MusicPlayer;
import app.ui.panel.OptionPager;
import client.ui.result.ResultPanel;
import client.ui.result.ResultScreen;
import app.dialog.ScoreScreen;
import app.ui.shop3.ShopScreen;
import client.ui.tournament.TournamentScreen;
import client.world.World;

import com.game.app.AssetIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.core.net.Packet;
import engine.gfx.Painter;
import engine.widget.base.Widget;

import model.match.Match;
import model.player.Player;

final class DuelTicker extends Painter {
	final DuelPanel owner;

	private DuelTicker(DuelPanel owner) {
		super();
		this.owner = owner;
	}

	DuelTicker(DuelPanel owner, byte tag) {
		this(owner);
	}

	@Override
	public final void update() {
		// closing: restore the previous view halfway, close the panel when the timer runs out
		if (owner.running) {
			if (owner.timer > 0) {
				owner.timer -= 200;
			}
			// Hit 5 updates after reset's 2000; the exact test works because the timer only moves
			// in steps of 200.
			if (owner.timer == 1000) {
				switch (DuelPanel.phase) {
					case 0:
						if (World.get().camera.focus != null) {
							// For a focused unit of type 4, side 1 with a focus state other than 1
							// snaps the camera home, and any other case hides the battle HUD.
							// Other unit types move the camera a third of a screen width left of
							// the focus on side 1, or else set focus state 1 and dismiss the HUD.
							if (World.get().camera.focus.getUnit().getType() == 4) {
								if ((World.get().camera.focus.getState() != 1) && (owner.side == 1)) {
									World.get().camera.focus.setState((byte) 0);
									World.get().camera.setTargetX(World.get().camera.getHome().getX());
									World.get().camera.setTargetY(World.get().camera.getHome().getY());
									World.get().camera.setX(World.get().camera.getHome().getX());
									World.get().camera.y = World.get().camera.getHome().getY();
								} else {
									BattleHud.instance.hide();
								}
							} else if (owner.side == 1) {
								World.get().camera.focus.setState((byte) 0);
								World.get().camera.setTargetX(World.get().camera.focus.x - GameApp.get().getScreenWidth() / 3);
								World.get().camera.focus.setTargetY(World.get().camera.focus.y);
								World.get().camera.setX(World.get().camera.getTargetX());
							} else {
								World.get().camera.focus.setState((byte) 1);
								BattleHud.dismiss();
							}
						} else if ((owner.side == 1) && (GameScreen.instance.isOpen())) {
							World.get().camera.setTargetX(World.get().camera.getHome().getX());
							World.get().camera.setTargetY(World.get().camera.getHome().getY());
							World.get().camera.setX(World.get().camera.getHome().getX());
							World.get().camera.y = World.get().camera.getHome().getY();
						}
						World.get().camera.focus = null;
						MapView.instance.scrollTo(World.get().camera.x, World.get().camera.y);
						BattleView.resume();
						BattleView.instance.setVisible(true);
						break;
					case 1:
						if (DuelPanel.activeScene != null) {
							if (DuelPanel.activeScene == TournamentScreen.instance) {
								// While tournament matches remain, the next one is played and the
								// round label is built from roundTotal and roundIndex before the
								// index is raised; clearing running and returning skips the rest
								// of this tick, super.update included, so the panel stays open.
								if (TournamentScreen.pendingMatches.size() > 0) {
									final Match next = (Match) TournamentScreen.pendingMatches.get(0);
									DuelPanel.instance.setTopIcon(514);
									DuelPanel.instance.setTopLabel(GameApp.get().getString(ResourceIds.roundPrefix) + (int) TournamentScreen.roundTotal + GameApp.get().getString(ResourceIds.roundMiddle) + (int) TournamentScreen.roundIndex + GameApp.get().getString(ResourceIds.roundSuffix));
									BattleView.play(next);
									TournamentScreen.pendingMatches.remove(0);
									TournamentScreen.roundIndex++;
									owner.running = false;
									return;
								}
								// No matches left, so the round counters reset and the tournament
								// screen finishes.
								TournamentScreen.roundIndex = 0;
								TournamentScreen.roundTotal = 0;
								BattleView.resume();
								BattleView.instance.setVisible(true);
								TournamentScreen.instance.finish();
							}
							DuelPanel.activeScene.setVisible(true);
							if (DuelPanel.activeScene == ScoreScreen.instance) {
								if (ScoreScreen.pendingRefresh) {
									ScoreScreen.instance.close();
									ScoreScreen.pendingRefresh = false;
								}
							} else if (DuelPanel.activeScene == BetScreen.instance) {
								BattleView.resume();
								BattleView.instance.setVisible(true);
							} else if (DuelPanel.activeScene == ShopScreen.instance) {
								BattleView.resume();
								BattleView.instance.setVisible(true);
							} else if (DuelPanel.activeScene == ParentScreen.INSTANCE) {
								BattleView.resume();
								BattleView.instance.setVisible(true);
								ParentScreen.INSTANCE.open();
							} else if (DuelPanel.activeScene == PlayerInfoScreen.instance) {
								BattleView.resume();
								BattleView.instance.setVisible(true);
								ListScreen.INSTANCE.open();
							}
						}
						break;
					default:
						break;
				}
				if (BattleState.active) {
					MapView.instance.scrollTo(BattleState.returnX, BattleState.returnY);
				}
			} else if (owner.timer <= 0) {
				World.stepCount = 0;
				MusicPlayer.instance.setTrack(AssetIds.lobbyMusic);
				switch (DuelPanel.phase) {
					case 0:
						if (ResultScreen.pending) {
							ResultScreen.instance.open();
						}
						// The player packet is sent only for result 1 while the game screen is
						// marked depleted; clearing the flag afterwards keeps it from being sent
						// again on a later close.
						if (owner.match.getResult() == 1 && GameScreen.instance.depleted) {
							final Player player = World.player;
							final Packet message = Packet.create((short) 12304);
							player.updateStats();
							player.updateItems();
							message.write(player);
							GameApp.get().getConnection().send(message);
							ResultPanel.instance.clear();
							ResultPanel.instance.setValues(0, 0, 0);
							ResultPanel.instance.refresh();
							GameScreen.instance.depleted = false;
						}
						break;
					default:
						break;
				}
				if (DuelPanel.soundPending) {
					// On any other side the flag stays set for a later close.
					if (owner.side == 1) {
						OptionPager.instance.buildOptions();
						DuelPanel.soundPending = false;
					}
				}
				DuelPanel.instance.close();
				// With running cleared, no branch acts again until setMatch or reset sets the
				// flags anew; match becomes null, so getMatch returns null after the close.
				owner.match = null;
				owner.running = false;
			}
		} else if (owner.finishing) {
			// opening: widen the bar, swap in the match halfway, then reveal the cards
			if (owner.timer > 0) {
				owner.timer -= 200;
				owner.barWidth += 100;
			}
			// Hit 5 updates after setMatch's 3000. The setMatch call below resets the timer to
			// 3000 and the bar to 40, and since the match now equals the current one this test
			// fails next time, so opening runs 5 plus 15 updates.
			if (owner.timer == 2000 && owner.match != BattleState.current()) {
				BattleView.pause();
				BattleView.instance.setVisible(false);
				if ((DuelPanel.activeScene != null) && (DuelPanel.activeScene.isOpen())) {
					DuelPanel.activeScene.setVisible(false);
					if ((DuelPanel.activeScene == PlayerInfoScreen.instance) && (ListScreen.INSTANCE.isOpen())) {
						ListScreen.INSTANCE.close();
					}
				}
				BattleState.current().copyFrom(owner.match);
				DuelPanel.instance.setMatch(BattleState.current());
			} else if (owner.timer <= 0) {
				owner.finishing = false;
				owner.topCard.setVisible(true);
				owner.topLabel.setVisible(true);
				// Rows are shown only if the last refreshCards call was told to show them.
				if (owner.showing) {
					owner.topRow.setVisible(true);
					owner.bottomRow.setVisible(true);
				}
			}
		}
		super.update();
	}

	// full cover while closing, a centred bar growing in width while opening
	@Override
	public final void draw(Canvas canvas, engine.widget.image.ImageView widget) {
		Rect rect = widget.getBounds();
		if (owner.running) {
			canvas.drawRect(rect, DuelPanel.blackPaint);
		} else if (owner.finishing) {
			// barWidth is always even, so halving loses nothing: with 540 and a centre of 400 the
			// bar spans 130 to 670.
			int left = rect.centerX() - owner.barWidth / 2;
			int centerX = rect.centerX();
			int right = centerX + owner.barWidth / 2;
			canvas.drawRect(left, rect.top, right, rect.bottom, DuelPanel.blackPaint);
		}
	}
}
