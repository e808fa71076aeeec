package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUtilTest {

    /** Home's add-device path asks for exactly the missing ones: location, and Bluetooth scan/connect on 12+. */
    @Test
    public void onlyTheMissingPermissionsAreAskedFor() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT)),
                new HashSet<>(Arrays.asList(PermissionUtil.getMissingPermissions(app))));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, PermissionUtil.getMissingPermissions(app));
    }
}
