/*
 * Lets Glide's file loader open local files as read-only ParcelFileDescriptors and release them
 * again. getDataClass tells the loader which data type this opener produces.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.FileLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens and closes a {@link ParcelFileDescriptor} for local {@link File}s.
 */
public class ParcelFileDescriptorFetcher implements FileLoader.FileOpener<ParcelFileDescriptor> {

    @Override
    public ParcelFileDescriptor open(File model) throws FileNotFoundException {
        // Throws FileNotFoundException when the file is missing or cannot be opened.
        return ParcelFileDescriptor.open(model, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
