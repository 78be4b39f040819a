package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class PaletteBuilder {

    public final List<Swatch> swatches = new ArrayList<>();

    public int maxWidth;
    public int maxHeight;

    public Swatch selected;
    public int sampleSize = -1;
    @ColorInt
    public int strokeColor;
    public boolean filled;
    public int minWidth;
    public int minHeight;
    public int scale;

    @ColorInt
    public int[] colors = null;
    public int color = 0;
    public int alpha = 0;

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getAlpha() {
        return alpha;
    }

    public int getColor() {
        return color;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
