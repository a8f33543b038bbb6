/*
 * Adds no behaviour; equality and hashing come unchanged from GlobalEvent.
 */
package base.event.type;

/** Listener keys under another name. */
public class StageEvent extends GlobalEvent {

    private StageEvent(short code) {
        super(code);
    }
}
