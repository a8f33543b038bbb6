/*
 * One shared session record known by three static names. Reading a payload fills the player and
 * then the party in place. The account is not part of the record: getAccount fetches it from
 * AccountStore on each call.
 */
package app.data.session;

import core.data.account.AccountStore;
import model.account.Account;
import model.io.Payload;
import model.io.Record;
import model.party.Party;
import model.player.Player;

/**
 * The session: the current player, the party and the account. The other current-player stores hand
 * out this player.
 */
public class Session implements Record {

    private Player player = new Player();
    private Party party = new Party();

    public static final Session INSTANCE = new Session();
    public static final Session instance = INSTANCE;
    public static final Session current = INSTANCE;

    protected Session() {
    }

    public Player getPlayer() {
        return player;
    }

    public Player getCurrentPlayer() {
        return getPlayer();
    }

    public Party getParty() {
        return party;
    }

    public Account getAccount() {
        return AccountStore.instance.getAccount();
    }

    @Override
    public void write(Payload out) {
        player.write(out);
        party.write(out);
    }

    @Override
    public void read(Payload in) {
        // Must match write's order, player then party. Both are filled in place, so references
        // held elsewhere see the new values.
        player.read(in);
        party.read(in);
    }
}
