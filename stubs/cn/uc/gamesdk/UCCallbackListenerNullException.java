// Stand-in for the outside sign-in and payment SDK (cn.uc.gamesdk), used because the
// real SDK cannot be had here. Written from the game's own calls; not the vendor's code.

package cn.uc.gamesdk;

/** Thrown when an SDK call is given a null callback. */
public class UCCallbackListenerNullException extends Exception {
}
