/*
 * One static flag, false at start, shared by every reader and writer.
 */
package app.ui.purchase;

/** Whether a purchase is under way. */
public final class PurchaseState {

    public static boolean active;

    private PurchaseState() {
    }
}
