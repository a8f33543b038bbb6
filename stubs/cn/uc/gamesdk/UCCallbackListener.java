// Stand-in for the outside sign-in and payment SDK (cn.uc.gamesdk), used because the
// real SDK cannot be had here. Written from the game's own calls; not the vendor's code.

package cn.uc.gamesdk;

/** Receives the SDK's answer: a result code and, depending on the call, some data. */
public interface UCCallbackListener {
    void callback(int code, Object data);
}
