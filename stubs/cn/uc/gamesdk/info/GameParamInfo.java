// Stand-in for the outside sign-in and payment SDK (cn.uc.gamesdk), used because the
// real SDK cannot be had here. Written from the game's own calls; not the vendor's code.

package cn.uc.gamesdk.info;

/** The game's identity, given to the SDK at start-up. */
public class GameParamInfo {
    private int cpId;
    private int gameId;
    private int serverId;

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }
}
