// Stand-in for XXPermissions' IPermissionInterceptor (com.hjq.permissions): the steps of a request,
// each of which an interceptor may take over.
package com.hjq.permissions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public interface IPermissionInterceptor {

    default void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                         OnPermissionCallback callback) {
        XXPermissions.launch(activity, allPermissions, this, callback);
    }

    default void grantedPermissionRequest(Activity activity, List<String> allPermissions,
                                          List<String> grantedPermissions, boolean allGranted,
                                          OnPermissionCallback callback) {
        if (callback != null) callback.onGranted(new ArrayList<>(grantedPermissions), allGranted);
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                         List<String> deniedPermissions, boolean doNotAskAgain,
                                         OnPermissionCallback callback) {
        if (callback != null) callback.onDenied(new ArrayList<>(deniedPermissions), doNotAskAgain);
    }
}
