// Stand-in for the markdeditor library (not served by any registry): renders the blocks of a saved
// draft at the end of the editor d: i a heading, g a sub-heading, h normal text, e a rule, f an image.
package xute.markdeditor

import editor.components.HorizontalDividerComponentItem
import editor.components.ImageComponentItem
import xute.markdeditor.models.DraftDataItemModel
import xute.markdeditor.models.ImageComponentModel
import xute.markdeditor.utilities.ComponentMetadataHelper

class DraftRenderer {
    lateinit var d: MarkDEditor

    fun i(item: DraftDataItemModel) {
        text(1, item)
    }

    fun g(item: DraftDataItemModel) {
        text(2, item)
    }

    fun h(item: DraftDataItemModel) {
        text(0, item)
    }

    fun e() {
        val rule = HorizontalDividerComponentItem(d.context)
        rule.tag = ComponentMetadataHelper.getNewComponentTag(d.childCount)
        d.addView(rule)
    }

    fun f(item: DraftDataItemModel) {
        val image = ImageComponentItem(d.i.context)
        image.setImageComponentListener(d)
        val tag = ComponentMetadataHelper.getNewComponentTag(d.childCount)
        tag.setComponent(ImageComponentModel())
        image.tag = tag
        d.addView(image)
        image.setImage(item.downloadUrl ?: "", d.m, true, "")
    }

    private fun text(style: Int, item: DraftDataItemModel) {
        d.addView(d.i.newTextComponent(style, item.content ?: "", d.childCount))
        d.a()
    }
}
