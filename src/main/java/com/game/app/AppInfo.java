/*
 * Public mutable static strings; nothing in this class validates, derives or reads them back.
 */
package com.game.app;

/** What the build says of itself: its version, its website and its platform keys. */
public final class AppInfo {

    public static String clientVersion = "6.0";
    public static String homeUrl = "http://localhost/";
    public static String platformId = "3";
    public static String platformKey = "";

    private AppInfo() {
    }
}
