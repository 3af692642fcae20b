/*
 * Static helpers around Android runtime permissions. hasPermissions checks grants,
 * requestPermissions routes a request through a Fragment or an Activity, and
 * onRequestPermissionsResult splits the system's result arrays into granted and denied lists for a
 * PermissionCallbacks receiver. showAppSettingsDialog offers this app's system settings page.
 * Activity and Fragment objects are resolved through getActivity; for any other object the request
 * and dialog calls do nothing.
 */
package com.jaldavia.ui.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helper: checks, requests and dispatches the results to a
 * {@link PermissionCallbacks} receiver.
 */
public class EasyPermissions {

    /**
     * Extends the platform result callback, so an implementer also receives the raw
     * onRequestPermissionsResult and can hand it to the static method below.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);

        void onPermissionsAllGranted();
    }

    /**
     * True only when every permission is granted; with no permissions it returns true, since the
     * loop never runs.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Object object, String rationale, final int requestCode,
                                          final String... perms) {
        Activity activity = getActivity(object);
        if (activity == null) {
            return;
        }
        // A Fragment requests through itself so the result comes back to that fragment's
        // onRequestPermissionsResult.
        if (object instanceof Fragment) {
            ((Fragment) object).requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object object) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults is read at the same index as permissions, so both arrays must have equal
        // length. For example, [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] gives
        // onPermissionsGranted([CAMERA]), then onPermissionsDenied([RECORD_AUDIO]), and no
        // onPermissionsAllGranted.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!(object instanceof PermissionCallbacks)) {
            return;
        }
        PermissionCallbacks callbacks = (PermissionCallbacks) object;
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
        // All-granted needs at least one grant and no denial, so empty result arrays trigger no
        // callback at all.
        if (!granted.isEmpty() && denied.isEmpty()) {
            callbacks.onPermissionsAllGranted();
        }
    }

    /**
     * Tells the user that a permission was refused for good and offers the app's settings page.
     */
    public static void showAppSettingsDialog(final Object object, String rationale, int positiveButton,
                                             int negativeButton,
                                             DialogInterface.OnClickListener negativeButtonOnClickListener,
                                             List<String> perms) {
        final Activity activity = getActivity(object);
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details screen in system settings, addressed by a
                        // package: URI built from the activity's package name.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(negativeButton, negativeButtonOnClickListener)
                .create()
                .show();
    }

    private static Activity getActivity(Object object) {
        if (object instanceof Activity) {
            return (Activity) object;
        } else if (object instanceof Fragment) {
            return ((Fragment) object).getActivity();
        }
        return null;
    }
}
