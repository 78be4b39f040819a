/*
 * Supplies Glide with an AssetFileDescriptor for a local Uri. The LocalUriFetcher base calls
 * loadResource with the resolver and Uri given to the constructor, hands the opened descriptor on,
 * and later passes the same descriptor back to close. getDataClass reports AssetFileDescriptor so
 * Glide can pair this fetcher with decoders that accept that type.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens an {@link AssetFileDescriptor} for a given Uri through a {@link ContentResolver}.
 */
public final class AssetFileDescriptorLoader extends LocalUriFetcher<AssetFileDescriptor> {

  public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public AssetFileDescriptor loadResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    // Opens in read-only mode "r". A resolver can return null instead of throwing, so the null
    // check turns that case into the same FileNotFoundException that callers already handle for a
    // missing file.
    AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
    if (assetFileDescriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return assetFileDescriptor;
  }

  @Override
  public void close(AssetFileDescriptor assetFileDescriptor) throws IOException {
    // Closing releases the underlying file descriptor, so nothing may read from it after Glide
    // cleans up this fetcher.
    assetFileDescriptor.close();
  }

  @NonNull
  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }
}
