// Stand-in for the markdeditor library (not served by any registry): a block's tag, holding its
// position in the editor and its model.
package xute.markdeditor.models;

public class ComponentTag {
    private int componentIndex;
    private Object component;

    public ComponentTag(int componentIndex) {
        this.componentIndex = componentIndex;
    }

    public int getComponentIndex() {
        return componentIndex;
    }

    public void setComponentIndex(int componentIndex) {
        this.componentIndex = componentIndex;
    }

    public Object getComponent() {
        return component;
    }

    public void setComponent(Object component) {
        this.component = component;
    }
}
