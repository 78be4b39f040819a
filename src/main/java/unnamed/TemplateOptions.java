/*
 * Carries optional text settings and writes them onto one view in applyTo, after the base options.
 * Only TextView targets take the text settings. Zero, or null for singleLine, marks a setting as
 * unset so the template's own value stays.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * How a text of a native-ad template is drawn: size (in pixels or as a dimension resource),
 * colour resource, lines and top margin (dp). A value left unset keeps what the template has;
 * zero lines means no limit.
 */
public class TemplateOptions extends BaseOptions {

    /**
     * In pixels; used only when no size resource is set.
     */
    public float textSize;
    public int textSizeRes;
    public int colorRes;
    public int maxLines;
    /**
     * A Boolean so that null can mean leave the template alone, not force false.
     */
    public Boolean singleLine;
    public int marginTop;

    public static TemplateOptions create() {
        return new TemplateOptions();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextSizeRes(int textSizeRes) {
        this.textSizeRes = textSizeRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    @Override
    public void applyTo(View view) {
        // Base options apply to any view, including views that are not TextViews.
        super.applyTo(view);
        if (!(view instanceof TextView))
            return;
        TextView textView = (TextView) view;
        // A size resource wins over a raw size; getDimension returns pixels, so both go in as
        // COMPLEX_UNIT_PX.
        if (textSizeRes != 0)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(textSizeRes));
        else if (textSize > 0)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (colorRes != 0)
            textView.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
        if (singleLine != null)
            textView.setSingleLine(singleLine);
        // Zero or negative leaves the template's limit, so zero lines means no limit.
        if (maxLines > 0)
            textView.setMaxLines(maxLines);
        // The margin is in dp and becomes pixels: 8 dp at density 2.0 gives 16 px. Views whose
        // layout params carry no margins are skipped.
        if (marginTop > 0 && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin =
                    Math.round(marginTop * view.getResources().getDisplayMetrics().density);
        }
    }
}
