package unnamed;

import android.view.View;

/**
 * How a part of a native-ad template is drawn: shown or hidden, its background, whether its
 * media plays by itself. A value left unset keeps what the template has.
 */
public class BaseOptions {

    public Boolean visible;
    public int backgroundRes;
    public boolean autoPlay;

    public static BaseOptions create() {
        return new BaseOptions();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isVisible() {
        return visible == null || visible;
    }

    public void applyTo(View view) {
        if (view == null)
            return;
        if (visible != null)
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (backgroundRes != 0)
            view.setBackgroundResource(backgroundRes);
    }
}
