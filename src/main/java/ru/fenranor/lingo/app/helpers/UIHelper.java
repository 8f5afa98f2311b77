package ru.fenranor.lingo.app.helpers;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Small window helpers shared by the screens.
 */
public final class UIHelper {

    private UIHelper() {
    }

    /**
     * Paints the status bar above the screen's toolbar with the given colour resource, so the two
     * read as one bar.
     */
    public static void setToolBarColor(Activity activity, int colorRes) {
        // The status bar colour calls exist from API 21; older devices keep their default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = activity.getWindow();
        // A translucent status bar ignores the colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
