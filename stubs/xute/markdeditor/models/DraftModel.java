// Stand-in for the markdeditor library (not served by any registry): the blocks of a draft, in
// order. Gson writes it to the entry's json and reads it back.
package xute.markdeditor.models;

import java.util.List;

public class DraftModel {
    private List<DraftDataItemModel> items;

    public DraftModel(List<DraftDataItemModel> items) {
        this.items = items;
    }

    public List<DraftDataItemModel> getItems() {
        return items;
    }
}
