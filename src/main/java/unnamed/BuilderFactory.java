package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;

public class BuilderFactory implements Glide.RequestOptionsFactory {

    public final GlideBuilder provider;

    public BuilderFactory(GlideBuilder provider) {
        this.provider = provider;
    }

    /**
     * Returns a new builder on each call; provider is not used here.
     */
    @NonNull
    @Override
    public RequestOptions build() {
        return new RequestOptions();
    }
}
