/*
 * One shared instance collects permission names across calls and drops repeats, until submit asks
 * for all of them in one request and empties the list.
 */
package com.cyvevo.api.permission.hal;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Checks runtime permissions and asks for the ones collected with jurisdictionApply; the answer
 * reaches the activity's onRequestPermissionsResult with REQUEST_CODE.
 */
public class PermissionHelper {

    public static final int REQUEST_CODE = 100;

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    private final List<String> requested = new ArrayList<>();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public boolean jurisdictionDetection(Context context, String... permissions) {
        // True only when every permission given is already granted.
        return EasyPermissions.hasPermissions(context, permissions);
    }

    public PermissionHelper jurisdictionApply(String permission) {
        if (!requested.contains(permission)) requested.add(permission);
        return this;
    }

    public void submit(Context context) {
        // The list is copied and then cleared before asking, so the next batch starts empty.
        String[] permissions = requested.toArray(new String[0]);
        requested.clear();
        // The context must be an Activity, or the cast throws.
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
    }
}
