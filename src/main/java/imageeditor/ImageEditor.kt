package imageeditor

import app.imagesaver.ImageSaveListener

/**
 * A view whose picture is being saved: SaveImageCoroutine fills in the result before it reports.
 */
interface ImageEditor : ImageSaveListener {
    var downloadUrl: String?
    var isLoading: Boolean
    var isSaved: Boolean
}
