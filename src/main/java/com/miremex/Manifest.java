/*
 * Declares the JPush message permission name as a nested string constant.
 */
package com.miremex;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.miremex.mingbi.android.permission.JPUSH_MESSAGE";
    }
}
