package client.data.cache;

import model.hero.Player;

/** The current player as the ranking screen sees it. */
public class GameSession {

    private Player player = new Player();

    public static final GameSession instance = new GameSession();

    private GameSession() {
    }

    public Player getPlayer() {
        return player;
    }
}
