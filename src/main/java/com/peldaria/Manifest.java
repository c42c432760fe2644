/*
 * Holds custom permission names under the app's package as string constants, so code can refer to
 * them by field instead of repeating the literals.
 */
package com.peldaria;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.peldaria.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.peldaria.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.peldaria.permission.MIPUSH_RECEIVE";
        public static final String TT_PANGOLIN = "com.peldaria.openadsdk.permission.TT_PANGOLIN";
        public static final String XGPUSH_RECEIVE = "com.peldaria.permission.XGPUSH_RECEIVE";
    }
}
