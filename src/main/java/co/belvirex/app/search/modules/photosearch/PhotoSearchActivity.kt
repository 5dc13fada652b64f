/*
 * On creation, builds a content URI for one fixed file under the app's files directory and passes
 * it to an image-capture intent that grants its receiver write access.
 */
package co.belvirex.app.search.modules.photosearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes the photo to search by: the camera app writes it to [photoFile] through the FileProvider.
 */
class PhotoSearchActivity : Activity() {

    /**
     * Lazy because filesDir needs the context, which is attached after construction; the first
     * access also creates the photos folder, and every capture reuses the same file name.
     */
    val photoFile by lazy { File(File(filesDir, "photos").apply { mkdirs() }, "search.jpg") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper's result is the FileProvider authority; getUriForFile throws
        // IllegalArgumentException if the file is outside the provider's configured paths.
        val uri = FileProvider.getUriForFile(this, PhotoSearchActivityFileProviderPath(), photoFile)
        startActivity(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        )
    }
}
