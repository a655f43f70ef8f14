/*
 * Small working replacement for the PermissionManager library (not served): only the members
 * that the app calls. See README, "Stand-ins".
 */
package com.karan.churi.PermissionManager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The caller lists what it needs in setPermission; checkAndRequestPermissions asks for those of
 * them not granted yet, and tells whether all were granted already.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 1212;

    public List<String> setPermission() {
        return new ArrayList<>();
    }

    public boolean checkAndRequestPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : setPermission()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return missing.isEmpty();
    }
}
