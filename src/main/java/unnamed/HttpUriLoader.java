package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles http/https {@link Uri}s by delegating to a {@link ModelLoader} for {@link UrlModel}s.
 */
public class HttpUriLoader implements ModelLoader<Uri, InputStream> {
  /**
   * Scheme matching is exact and case-sensitive, and a null scheme is never contained, so relative
   * URIs are not handled.
   */
  public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
      new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<UrlModel, InputStream> delegate;

  public HttpUriLoader(ModelLoader<UrlModel, InputStream> delegate) {
    this.delegate = delegate;
  }

  @Override public LoadData<InputStream> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Passes the URI on as its string form, so the delegate decides how to fetch it.
    return delegate.buildLoadData(new UrlModel(uri.toString()), width, height, options);
  }

  @Override public boolean handles(@NonNull Uri uri) {
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Factory for loading {@link InputStream}s from http/https {@link Uri}s.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    @NonNull
    @Override public ModelLoader<Uri, InputStream> build(LoaderRegistry registry) {
      return new HttpUriLoader(
          registry.getModelLoader(UrlModel.class, InputStream.class));
    }
  }
}
