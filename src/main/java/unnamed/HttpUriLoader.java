/*
 * Lets Glide load http and https Uris through whichever loader the registry holds for GlideUrl to
 * InputStream. Factory.build asks the MultiModelLoaderFactory for that loader and wraps it.
 * handles accepts a Uri by its scheme. buildLoadData turns the Uri into a GlideUrl from its string
 * form and passes size and options through unchanged.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles http/https {@link Uri}s by delegating to a {@link ModelLoader} for {@link GlideUrl}s.
 */
public class HttpUriLoader implements ModelLoader<Uri, InputStream> {
  /**
   * Matching is by exact string, so a scheme written as "HTTP" or a Uri with no scheme (getScheme
   * returns null) is not handled.
   */
  public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
      new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, InputStream> delegate;

  public HttpUriLoader(ModelLoader<GlideUrl, InputStream> delegate) {
    this.delegate = delegate;
  }

  @Override public LoadData<InputStream> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    // The Uri's full string form becomes the GlideUrl. Width, height and options reach the
    // delegate as given.
    return delegate.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
  }

  @Override public boolean handles(@NonNull Uri uri) {
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Factory for loading {@link InputStream}s from http/https {@link Uri}s.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    @NonNull
    @Override public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
      // The delegate is looked up once, when the factory is asked to build a loader.
      return new HttpUriLoader(
          registry.build(GlideUrl.class, InputStream.class));
    }

    /**
     * Nothing is held by the factory, so there is nothing to release.
     */
    @Override public void teardown() { }
  }
}
