package unnamed;

/** An entry of the editor's hue list (color) or font list (asset file name). */
public class ItemModel {
    public int color;
    public String name;

    public ItemModel() {
    }

    public ItemModel(String name) {
        this.name = name;
    }
}
