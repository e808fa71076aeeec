/*
 * Lists which of the location permissions, and on API 31 (Android 12) and later the Bluetooth scan
 * and connect permissions, the app still lacks, in the order they are checked. An empty array
 * means all of them are granted. The result is a String array, the form a permission request
 * takes.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions finding and connecting earbuds needs: location, and on Android 12+ Bluetooth scan and
 * connect.
 */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    public static String[] getMissingPermissions(Context context) {
        List<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.ACCESS_FINE_LOCATION);
        needed.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Below Android 12 the two Bluetooth permissions are never checked, so they can never
        // appear as missing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            needed.add(Manifest.permission.BLUETOOTH_SCAN);
            needed.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
