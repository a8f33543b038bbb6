/*
 * Index with rank minus one; only ranks 1 to 3 have a name.
 */
package app.arena;

/** The names of a garrison's member ranks, at rank - 1. */
final class RankLabels {
    static final String[] names = {"Leader", "Officer", "Member"};

    private RankLabels() {
    }
}
