// Stand-in for the markdeditor library (not served by any registry): the model of an image block.
package xute.markdeditor.models;

public class ImageComponentModel {
    public String downloadUrl;
}
