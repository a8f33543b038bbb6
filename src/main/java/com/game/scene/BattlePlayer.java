package com.game.scene;

import com.game.duel.GameView;

/** The in-game main view under another name. */
public class BattlePlayer extends GameView {

    private BattlePlayer() {
    }
}
