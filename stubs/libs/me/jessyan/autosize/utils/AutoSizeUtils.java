// Stand-in for AndroidAutoSize's AutoSizeUtils (me.jessyan.autosize.utils), which is not served here:
// dp and sp to pixels.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import me.jessyan.autosize.AutoSizeConfig;

public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Follows the system font scale unless AutoSizeConfig excludes it. */
    public static int sp2px(Context context, float value) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float scale = AutoSizeConfig.getInstance().isExcludeFontScale() ? metrics.density : metrics.scaledDensity;
        return (int) (value * scale + 0.5f);
    }
}
