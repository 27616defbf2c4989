/*
 * Checks under Robolectric that ResourceValues(-1).invoke() yields exactly the Bluetooth connect,
 * Bluetooth scan and notification permissions, in that order. It also checks that the app's
 * manifest requests every one of them, so a runtime request never names a permission the package
 * does not declare.
 */
package app.remote.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceValuesTest {
    @Test
    public void bluetoothPermissionsOfThisSdkAreDeclaredInTheManifest() throws Exception {
        // The result comes back untyped and is cast here, so a result that is not a String array
        // fails before any assertion.
        String[] asked = (String[]) new ResourceValues(-1).invoke();
        assertArrayEquals(new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                "android.permission.POST_NOTIFICATIONS"}, asked);
        Application app = RuntimeEnvironment.getApplication();
        List<String> declared = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Extra declared permissions still pass; only one asked for but missing from the manifest
        // fails.
        assertTrue(declared.containsAll(Arrays.asList(asked)));
    }
}
