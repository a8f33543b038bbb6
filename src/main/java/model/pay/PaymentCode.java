/*
 * Sends a marks int, and the code string only when bit 1 is set. Read follows the same test.
 */
package model.pay;

import model.io.Payload;
import model.io.Record;

/** Redeems a payment code. */
public class PaymentCode implements Record {

    private int marks;
    private String code = "";

    public void setCode(String code) {
        this.code = code;
        marks |= 1;
    }

    /**
     * Sets the same bit as setCode without changing code, so whatever code currently holds is
     * written.
     */
    public void seal() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(code);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            code = in.getString();
        }
    }
}
