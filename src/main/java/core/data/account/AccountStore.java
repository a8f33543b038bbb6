/*
 * Keeps one Account for the whole app: every caller gets the same object, which is created once
 * and never replaced.
 */
package core.data.account;

import model.account.Account;

/** The account the server last sent. */
public final class AccountStore {

    public static final AccountStore instance = new AccountStore();

    private final Account account = new Account();

    private AccountStore() {
    }

    public Account getAccount() {
        return account;
    }
}
