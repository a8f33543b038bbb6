/*
 * One shared holder whose VipInfo object is never replaced, so a reference to it stays current.
 */
package app.data.cache;

import model.vip.VipInfo;

/** The player's VIP state as the server last sent it. */
public final class VipData {

    public static final VipData INSTANCE = new VipData();

    private final VipInfo info = new VipInfo();

    private VipData() {
    }

    public VipInfo getInfo() {
        return info;
    }
}
