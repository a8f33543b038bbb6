// Stand-in for the outside sign-in and payment SDK (cn.uc.gamesdk), used because the
// real SDK cannot be had here. Written from the game's own calls; not the vendor's code.

package cn.uc.gamesdk;

/** How much the SDK logs. */
public enum UCLogLevel {
    DEBUG
}
