/*
 * Adds nothing to Session, and its private constructor blocks new instances.
 */
package app.data.account;

import app.data.session.Session;

/** The session under another name. */
public class AccountManager extends Session {

    private AccountManager() {
    }
}
