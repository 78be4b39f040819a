package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;

public class DefaultRequestOptionsFactory implements Glide.RequestOptionsFactory {

    public final GlideBuilder builder;

    public DefaultRequestOptionsFactory(GlideBuilder builder) {
        this.builder = builder;
    }

    /**
     * Returns new options on each call; builder is not used here.
     */
    @NonNull
    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }
}
