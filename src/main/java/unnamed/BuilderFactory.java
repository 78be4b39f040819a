package unnamed;

import androidx.annotation.NonNull;

public class BuilderFactory implements ImageLoader.Builder {

    public final ImageLoaderComponent provider;

    public BuilderFactory(ImageLoaderComponent provider) {
        this.provider = provider;
    }

    /**
     * Returns a new builder on each call; provider is not used here.
     */
    @NonNull
    @Override
    public ImageRequestBuilder build() {
        return new ImageRequestBuilder();
    }
}
