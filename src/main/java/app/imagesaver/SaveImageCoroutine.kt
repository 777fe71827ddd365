/*
 * Copies the image behind a source URI into the app's cache directory, then reports the result on
 * the main thread to the editor held by a SaveImageTarget. Any exception during parsing, path
 * lookup or copying is printed, recorded in Crashlytics and treated as a failed save.
 */
package app.imagesaver

import android.content.Context
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fileutils.cacheDirectory
import fileutils.copyUriToFile
import fileutils.getFilePath
import imageeditor.ImageEditor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SaveImageCoroutine(private val sourceUri: String, private val context: Context, private val target: SaveImageTarget) {
    suspend fun saveImage() {
        var isSaved = false
        var outputFile: File? = null

        try {
            val inputUri = Uri.parse(sourceUri)
            val filePath = getFilePath(context, inputUri)
            val inputFile = File(filePath)
            // The cached copy keeps the source file's name, appended directly to the cache
            // directory string.
            outputFile = File(cacheDirectory(context) + inputFile.name)
            isSaved = copyUriToFile(context, inputUri, outputFile)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // Editor state and callbacks are touched only on the main dispatcher; if the target has no
        // editor, nothing is reported.
        withContext(Dispatchers.Main) {
            (target.editor as ImageEditor?)?.apply {
                downloadUrl = when {
                    // The editor gets the cached path only when the copy succeeded, otherwise
                    // null.
                    isSaved -> outputFile?.absolutePath
                    else -> null
                }
                isLoading = false
                this.isSaved = isSaved
                when {
                    isSaved -> onSaveSuccess()
                    else -> onSaveFailed()
                }
            }
        }
    }
}
