package model.draw;

import model.card.BattleResult;

/** One line of the draw log: the reward summary of a battle. */
public class DrawRecord extends BattleResult {
}
