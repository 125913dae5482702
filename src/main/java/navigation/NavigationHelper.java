/*
 * Keeps one enter and exit animation pair in static fields. init fills the pair with the platform
 * fade, and afterNavigation passes it to overridePendingTransition for the given activity.
 */
package navigation;

import android.app.Activity;
import android.content.Context;

/**
 * Applies the screen transition after each screen change, forward or back.
 */
public class NavigationHelper {
    /**
     * Both stay 0 until init runs, and Android treats a 0 resource as no animation, so screens
     * changed before init get none.
     */
    private static int enterAnimation, exitAnimation;

    /**
     * Sets the transition that afterNavigation applies: Android's own fade.
     */
    public static void init(Context context) {
        enterAnimation = android.R.anim.fade_in;
        exitAnimation = android.R.anim.fade_out;
    }

    /**
     * Called right after a screen is started or left, where Android takes its transition.
     */
    public static void afterNavigation(Activity activity) {
        activity.overridePendingTransition(enterAnimation, exitAnimation);
    }
}
