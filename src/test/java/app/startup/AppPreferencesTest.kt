/*
 * Exercises AppPreferences against Robolectric's "remote-tv" SharedPreferences file. With that
 * file attached, the first-launch flag, the pro flag and the language follow whatever keys are
 * written. Without it, writes are dropped and reads give null or false.
 */
package app.startup

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    /**
     * The preferences object is assigned after construction; the second test shows that nothing is
     * stored until this is done.
     */
    private fun store() = AppPreferences(9).apply {
        sharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("remote-tv", Context.MODE_PRIVATE)
    }

    @Test
    fun firstLaunchAndProFlagFollowTheirKeys() {
        val store = store()
        // No LAUNCH_FIRST_TIME key has been written yet, so a missing key counts as a first
        // launch.
        assertEquals(true, AppPreferences.isFirstLaunch(store))
        assertFalse(store.isTvProUser())
        store.putBoolean("LAUNCH_FIRST_TIME", false)
        store.putBoolean("tv-pro-user", true)
        store.putString("Language", "es")
        assertEquals(false, AppPreferences.isFirstLaunch(store))
        assertTrue(store.isTvProUser())
        assertEquals("es", store.getString("Language", "en"))
    }

    @Test
    fun withoutPreferencesNothingIsReadOrWritten() {
        val store = AppPreferences(9)
        store.putString("Language", "es")
        // Null here, not true, so a null result means no preferences are attached rather than a
        // first launch.
        assertNull(AppPreferences.isFirstLaunch(store))
        assertFalse(store.isTvProUser())
        assertNull(store.getString("Language", "en"))
    }
}
