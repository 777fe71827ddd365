package app.imagesaver

/**
 * Told by SaveImageCoroutine whether the picture was copied.
 */
interface ImageSaveListener {
    fun onSaveSuccess()

    fun onSaveFailed()
}
