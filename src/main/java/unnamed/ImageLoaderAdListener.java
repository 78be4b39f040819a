/*
 * Supplies the image loading hooks for native ad views through Glide, each loading a URL into the
 * given ImageView. Banner and icon images show a placeholder drawable while loading and the same
 * drawable on error. Ad choice images get neither.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calrevel.nativead.MatrixNativeAdViewListener;
import com.renritor.instavideo.photosaver.R;

public class ImageLoaderAdListener implements MatrixNativeAdViewListener {
    @Override
    public void loadAdChoice(String url, ImageView view) {
        // Glide.with(view) ties the request to the lifecycle of the view's host, so it is
        // cancelled when that host is destroyed.
        Glide.with(view).load(url).into(view);
    }

    @Override
    public void loadBanner(String url, ImageView view) {
        Glide.with(view).load(url).placeholder(R.drawable.banner_placeholder_ad)
                .error(R.drawable.banner_placeholder_ad).into(view);
    }

    @Override
    public void loadIcon(String url, ImageView view) {
        Glide.with(view).load(url).placeholder(R.drawable.icon_placeholder_ad)
                .error(R.drawable.icon_placeholder_ad).into(view);
    }
}
