/* Stand-in for the UMeng share SDK's SocializeUtils: shows and closes a progress dialog without throwing. */
package com.umeng.socialize.utils;

import android.app.Dialog;

public class SocializeUtils {

    /** Shows the dialog unless it is null or already showing; a window error (activity gone) is ignored. */
    public static void safeShowDialog(Dialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Dismisses the dialog if it is showing; a window error (activity gone) is ignored. */
    public static void safeCloseDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
