/*
 * A single shared instance answers two things for the engine: which of three language groups the
 * device locale belongs to, and how to send a local signal to listeners. post uses the same path
 * as received packets, finding the listeners through GlobalEvent.of on the signal's code.
 */
package engine.core.app;

import java.util.Locale;

import base.event.type.GlobalEvent;
import engine.event.context.ActionContext;
import engine.widget.Screen;
import logic.event.client.SelectEvent;

/** The engine's side of the app: its language, and the posting of local signals. */
public final class AppContext {

    /** The languages the game tells apart: simplified and traditional Chinese, and the rest. */
    public enum Language {
        cn, tw, other
    }

    private static final AppContext instance = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return instance;
    }

    public Language getLanguage() {
        Locale locale = Locale.getDefault();
        if (!locale.getLanguage().equals("zh")) {
            return Language.other;
        }
        // Hong Kong counts as traditional. Any other country with zh, or none at all, counts as
        // simplified.
        return locale.getCountry().equals("TW") || locale.getCountry().equals("HK") ? Language.tw : Language.cn;
    }

    /** Runs the listeners of a signal's code on the open screens and windows, as for a packet. */
    public void post(ActionContext event) {
        // Because of the cast, only a SelectEvent can be posted; any other ActionContext throws
        // ClassCastException.
        Screen.dispatchAll(GlobalEvent.of(((SelectEvent) event).code), event);
    }
}
