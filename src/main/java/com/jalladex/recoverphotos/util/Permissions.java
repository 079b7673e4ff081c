/*
 * Exposes a fixed list of storage and internet permission names, and the request code to use with
 * them, through static getters.
 */
package com.jalladex.recoverphotos.util;

public final class Permissions {
    private static final int requestCode = 0;
    public static final Permissions INSTANCE = new Permissions();

    private static final String[] permissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.INTERNET"
    };

    private Permissions() {
    }

    public static int getRequestCode() {
        return requestCode;
    }

    /**
     * Returns the shared array itself, so a change made by one caller is seen by every later
     * caller.
     */
    public static String[] getPermissions() {
        return permissions;
    }
}
