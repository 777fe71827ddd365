// Stand-in for the markdeditor library (not served by any registry): an image block. A picked
// picture is copied into the app's cache by SaveImageCoroutine; the copy's path becomes the
// block's downloadUrl.
package editor.components

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import app.imagesaver.SaveImageCoroutine
import app.imagesaver.SaveImageTarget
import com.bumptech.glide.Glide
import imageeditor.ImageEditor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xute.markdeditor.models.ComponentTag
import xute.markdeditor.models.ImageComponentModel

class ImageComponentItem(context: Context) : FrameLayout(context), ImageEditor {
    interface ImageComponentListener {
        fun onImageRemove(index: Int)
    }

    val imageView = ImageView(context)
    var listener: ImageComponentListener? = null
    override var downloadUrl: String? = null
    override var isLoading = false
    override var isSaved = false

    init {
        imageView.adjustViewBounds = true
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setImageComponentListener(listener: ImageComponentListener) {
        this.listener = listener
    }

    /**
     * A picture already saved (uploaded) is only shown; any other is copied into the cache first.
     */
    fun setImage(filePath: String, serverUrl: String, uploaded: Boolean, caption: String) {
        Glide.with(context).load(filePath).into(imageView)
        if (uploaded) {
            downloadUrl = filePath
            isSaved = true
            onSaveSuccess()
            return
        }
        isLoading = true
        val target = SaveImageTarget()
        target.editor = this
        CoroutineScope(Dispatchers.IO).launch {
            SaveImageCoroutine(filePath, context, target).saveImage()
        }
    }

    override fun onSaveSuccess() {
        ((tag as ComponentTag).component as ImageComponentModel).downloadUrl = downloadUrl
    }

    /**
     * A picture that could not be copied is taken out of the editor again.
     */
    override fun onSaveFailed() {
        listener?.onImageRemove((tag as ComponentTag).componentIndex)
    }
}
