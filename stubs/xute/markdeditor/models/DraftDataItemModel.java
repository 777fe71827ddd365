// Stand-in for the markdeditor library (not served by any registry): one block of a saved draft.
// itemType 0 is text (style, content), 1 an image (downloadUrl), 2 a rule.
package xute.markdeditor.models;

public class DraftDataItemModel {
    public int itemType;
    public int style;
    public String content;
    public String downloadUrl;
}
