package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens and closes a {@link ParcelFileDescriptor} for local {@link File}s.
 */
public class ParcelFileDescriptorFetcher implements Fetchers.Fetcher<ParcelFileDescriptor> {

    @Override
    public ParcelFileDescriptor loadData(File model) throws FileNotFoundException {
        // Opens read-only and throws FileNotFoundException if the file cannot be opened. Each
        // returned descriptor is meant to go back through close.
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
