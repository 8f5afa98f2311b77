/*
 * Shows any Dialog without a title, non-cancelable unless the caller asks otherwise.
 */
package ru.fenranor.lingo.app.helpers;

import android.app.Dialog;

public class NFHelper {

    public static <T extends Dialog> void showDialog(T dialog) {
        showDialog(dialog, false);
    }

    public static <T extends Dialog> void showDialog(T dialog, boolean isCancelable) {
        dialog.setTitle(null);
        dialog.setCancelable(isCancelable);
        dialog.show();
    }
}
