// Stand-in for XXPermissions (com.hjq.permissions), which is not served here: asks Android for the
// permissions through the activity's result registry and reports what was granted; opens the app's
// settings page and reports whether the permissions are granted on return.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor = new IPermissionInterceptor() { };

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) mPermissions.add(permission);
        }
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /**
     * This always launches the system request, even when every permission is already granted;
     * XXPermissions reports those as granted at once without asking.
     */
    public void request(OnPermissionCallback callback) {
        mInterceptor.launchPermissionRequest(mActivity, new ArrayList<>(mPermissions), callback);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Asks Android for the permissions, then hands the granted and the denied ones to the interceptor. */
    static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        // This needs a ComponentActivity, since the cast throws for any other Activity;
        // XXPermissions itself works through a fragment on any Activity.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean doNotAskAgain = false;
                    for (String permission : permissions) {
                        if (isGranted(activity, permission)) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            doNotAskAgain |= !activity.shouldShowRequestPermissionRationale(permission);
                        }
                    }
                    if (!granted.isEmpty()) {
                        interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
                    }
                    if (!denied.isEmpty()) {
                        interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
                    }
                });
        launcher[0].launch(permissions.toArray(new String[0]));
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        startPermissionActivity(fragment.requireActivity(), permissions, callback);
    }

    /** Opens the app's settings page; on return reports whether all the permissions are granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               OnPermissionPageCallback callback) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    if (callback == null) return;
                    if (isGranted(activity, permissions)) callback.onGranted(); else callback.onDenied();
                });
        launcher[0].launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
