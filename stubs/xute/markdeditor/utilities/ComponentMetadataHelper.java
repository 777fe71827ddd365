// Stand-in for the markdeditor library (not served by any registry): makes the tag of a new block.
package xute.markdeditor.utilities;

import xute.markdeditor.models.ComponentTag;

public class ComponentMetadataHelper {
    public static ComponentTag getNewComponentTag(int index) {
        return new ComponentTag(index);
    }
}
