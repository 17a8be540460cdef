/*
 * Exposes the C2D_MESSAGE permission name as a compile-time constant string.
 */
package com.ixrilix.tripStatus;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.example.tripstatus.permission.C2D_MESSAGE";
    }
}
