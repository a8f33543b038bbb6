/*
 * A bet battle built from nested records: two Side entries and a Result holding proto.battle.Match
 * records, the winner id and the winner name. The outer write and read go left, right, result, and
 * each nested record reads its own fields in the order it writes them.
 */
package proto.bet;

import model.io.Payload;
import model.io.Record;
import proto.battle.Match;

/** A bet battle: the two sides and its result. */
public class Battle implements Record {

    /** A player on one side: id and name. */
    public static class Side implements Record {

        /**
         * A Side is just an int id and a name string; the name is empty until read.
         */
        private int id;
        private String name = "";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public void write(Payload out) {
            out.put(id);
            out.put(name);
        }

        @Override
        public void read(Payload in) {
            id = in.getInt();
            name = in.getString();
        }
    }

    /** The matches of a battle and the winner. */
    public static class Result implements Record {

        /**
         * matches starts empty and winnerName starts as an empty string, so a Result has no null
         * fields before read.
         */
        private Match[] matches = new Match[0];
        private int winnerId;
        private String winnerName = "";

        public Match[] getMatches() {
            return matches;
        }

        public int getWinnerId() {
            return winnerId;
        }

        public String getWinnerName() {
            return winnerName;
        }

        @Override
        public void write(Payload out) {
            out.put(matches);
            out.put(winnerId);
            out.put(winnerName);
        }

        @Override
        public void read(Payload in) {
            matches = in.getArray(Match[]::new, Match::new);
            winnerId = in.getInt();
            winnerName = in.getString();
        }
    }

    /**
     * left, right and result stay null until read creates them through their no-argument
     * constructors.
     */
    private Side left;
    private Side right;
    private Result result;

    public Side getLeft() {
        return left;
    }

    public Side getRight() {
        return right;
    }

    public Result getResult() {
        return result;
    }

    @Override
    public void write(Payload out) {
        out.put(left);
        out.put(right);
        out.put(result);
    }

    @Override
    public void read(Payload in) {
        left = in.get(Side::new);
        right = in.get(Side::new);
        result = in.get(Result::new);
    }
}
