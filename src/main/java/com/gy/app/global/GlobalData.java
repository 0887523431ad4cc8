package com.gy.app.global;

/**
 * A process-wide text value; ChildIdActivity clears it before logging out.
 */
public class GlobalData {
    /**
     * Starts as empty text and stays non-null unless a caller passes null.
     */
    private static String string = "";

    public static void setString(String value) {
        string = value;
    }
}
