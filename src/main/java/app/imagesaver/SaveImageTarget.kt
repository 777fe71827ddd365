/*
 * Holds the listener that SaveImageCoroutine reports a finished save to.
 */
package app.imagesaver

class SaveImageTarget {
    var editor: ImageSaveListener? = null
}
