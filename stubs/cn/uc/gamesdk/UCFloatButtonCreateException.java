// Stand-in for the outside sign-in and payment SDK (cn.uc.gamesdk), used because the
// real SDK cannot be had here. Written from the game's own calls; not the vendor's code.

package cn.uc.gamesdk;

/** Thrown when the floating button cannot be created (no activity to put it on). */
public class UCFloatButtonCreateException extends Exception {
}
