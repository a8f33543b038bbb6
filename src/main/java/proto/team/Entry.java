/*
 * Maps a job number to a name: 2 gives Mage, while 0, negative numbers and 5 or more give an empty
 * string.
 */
package proto.team;

/** The job names of team members. */
public final class Entry {

    private static final String[] JOBS = {"", "Warrior", "Mage", "Archer", "Healer"};

    private Entry() {
    }

    public static String nameOf(int job) {
        return job >= 0 && job < JOBS.length ? JOBS[job] : "";
    }
}
