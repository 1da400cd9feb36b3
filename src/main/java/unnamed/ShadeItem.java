package unnamed;

/** A shade of the chosen hue in the editor's shade list. */
public class ShadeItem {
    public int color;
    public boolean isColor;
}
