/*
 * Starts the activity from the app's launch intent, then checks the intent it fired: the capture
 * action, the write grant and an output URI on the expected authority. Writing bytes through that
 * URI with the content resolver and reading them back from photoFile shows that the URI resolves
 * to that exact file.
 */
package co.belvirex.app.search.modules.photosearch

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoSearchActivityTest {

    @Test
    fun launcherStartsTheCameraWritingThroughTheFileProvider() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // setup() runs onCreate, so the camera intent is already recorded on the shadow when it is
        // read below.
        val activity = Robolectric.buildActivity(PhotoSearchActivity::class.java, launch).setup().get()

        val camera = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // Masking keeps only the grant bit, so other flags on the intent cannot fail this check.
        assertEquals(Intent.FLAG_GRANT_WRITE_URI_PERMISSION, camera.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        val uri = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(PhotoSearchActivityFileProviderPath(), uri.authority)

        val photo = byteArrayOf(1, 2, 3)
        app.contentResolver.openOutputStream(uri)!!.use { it.write(photo) }
        assertArrayEquals(photo, activity.photoFile.readBytes())
    }
}
