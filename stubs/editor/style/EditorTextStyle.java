// Stand-in for the markdeditor library (not served by any registry): the colour, typeface and size
// that every text block is drawn with. Style 1 is a heading, 2 a sub-heading, any other normal text.
package editor.style;

import android.graphics.Color;
import android.graphics.Typeface;

public class EditorTextStyle {
    public static int color = Color.BLACK;
    public static Typeface typeface = Typeface.DEFAULT;
    private static int fontSize = 16;

    public static void setFontSize(int size) {
        fontSize = size;
    }

    public static float getTextSize(int style) {
        if (style == 1) {
            return fontSize * 1.5f;
        }
        if (style == 2) {
            return fontSize * 1.25f;
        }
        return fontSize;
    }
}
