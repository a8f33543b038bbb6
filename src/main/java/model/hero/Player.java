package model.hero;

/** The current player as the ranking screen sees it: money and heroes. */
public class Player {

    private int money;
    private Entry[] entries = new Entry[0];

    public int getMoney() {
        return money;
    }

    public Entry[] getEntries() {
        return entries;
    }
}
