package game.ui.disposal;

import com.game.duel.CallbackActor;

/** The item disposal window, one shared instance, built once before its first use. */
public class DisposalPanel extends CallbackActor {

    public static final DisposalPanel embedded = new DisposalPanel();

    private DisposalPanel() {
        setSizePercent(60, 70);
    }
}
