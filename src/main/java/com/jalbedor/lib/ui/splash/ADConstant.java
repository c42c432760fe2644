package com.jalbedor.lib.ui.splash;

/**
 * Constants shared with the feedback form.
 */
public class ADConstant {

    /** Customer-service number shown on the feedback form. */
    public static final String KF_NUMBER = "10000";
}
