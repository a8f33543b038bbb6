// Stand-in for the outside sign-in and payment SDK (cn.uc.gamesdk), used because the
// real SDK cannot be had here. Written from the game's own calls; not the vendor's code.

package cn.uc.gamesdk.info;

/** The order a completed payment produced. */
public class OrderInfo {
    private final String orderId;

    /** Made by the SDK stand-in when a payment goes through. */
    public OrderInfo(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
