package fileutils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * The path of a file Uri; for a content Uri its display name (the last path segment when the
 * provider gives none).
 */
fun getFilePath(context: Context, uri: Uri): String {
    if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0)
            }
        }
        return uri.lastPathSegment ?: ""
    }
    return uri.path ?: ""
}

/**
 * The app's cache folder, ending with a separator.
 */
fun cacheDirectory(context: Context): String {
    return context.cacheDir.absolutePath + File.separator
}

/**
 * Copies what the Uri points at into file; false when the Uri cannot be opened.
 */
fun copyUriToFile(context: Context, uri: Uri, file: File): Boolean {
    val input = context.contentResolver.openInputStream(uri) ?: return false
    input.use { source ->
        file.outputStream().use { target -> source.copyTo(target) }
    }
    return true
}
