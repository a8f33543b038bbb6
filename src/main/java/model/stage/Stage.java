/*
 * Holds a stage's steps and moves them through Payload as one array, so a stage on the wire is
 * nothing but its step list.
 */
package model.stage;

import model.io.Payload;
import model.io.Record;

/** Stage reward data. */
public class Stage implements Record {

    private StageStep[] steps = new StageStep[0];

    public StageStep[] getSteps() {
        return steps;
    }

    @Override
    public void write(Payload out) {
        out.put(steps);
    }

    @Override
    public void read(Payload in) {
        steps = in.getArray(StageStep[]::new, StageStep::new);
    }
}
