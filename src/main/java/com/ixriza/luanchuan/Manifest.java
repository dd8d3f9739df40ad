/*
 * Holds one permission name as a string constant in a nested class.
 */
package com.ixriza.luanchuan;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ixriza.luanchuan.permission.JPUSH_MESSAGE";
    }
}
