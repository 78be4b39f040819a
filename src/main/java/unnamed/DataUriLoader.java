package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads models whose string form is an image 'data' URI.
 *
 * @param <Model> The type of the model that will be interpreted as a data URI.
 * @param <Data>  The type of data that will be parsed out of the data URI.
 */
public final class DataUriLoader<Model, Data> implements ModelLoader<Model, Data> {

    /**
     * An interface for creating new Data types based on the parsed data and metadata in a data URI.
     *
     * @param <Data> The type of data that will be created based on the data URI's metadata and data.
     */
    public interface Decoder<Data> {
        /**
         * Return the Data type that the decoder will decode the data URI into.
         */
        Class<Data> getDataClass();

        /**
         * Create a new Data type from the given data URI.
         */
        Data decode(String dataUri) throws IllegalArgumentException;

        /**
         * Close the resources associated with 'data'.
         */
        void close(Data data) throws IOException;
    }

    public final Decoder<Data> decoder;

    public DataUriLoader(Decoder<Data> decoder) {
        this.decoder = decoder;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                        @NonNull Options options) {
        // The key wraps the model itself; the URI string is decoded only when the fetcher loads,
        // not here.
        return new LoadData<>(new ObjectKey(model), new DataUriFetcher<Data>(model.toString(),
                decoder));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Case-sensitive prefix match: "data:image/png;base64,..." is handled, but "DATA:image"
        // and "data:text/plain" are not.
        return model.toString().startsWith("data:image");
    }

    /**
     * Keeps the decoded data between loadData and cleanup so it can be closed.
     */
    private static final class DataUriFetcher<Data> implements DataFetcher<Data> {
        public final String dataUri;
        public final Decoder<Data> decoder;
        public Data data;

        public DataUriFetcher(String dataUri, Decoder<Data> reader) {
            this.dataUri = dataUri;
            this.decoder = reader;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            try {
                // Only IllegalArgumentException is reported as a load failure; any other exception
                // from decode propagates to the caller.
                data = decoder.decode(dataUri);
                callback.onDataReady(data);
            } catch (IllegalArgumentException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            try {
                decoder.close(data);
            } catch (IOException e) {
                // Ignored.
            }
        }

        /**
         * Nothing to cancel, because decoding finishes inside loadData.
         */
        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            return decoder.getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reported as LOCAL because the bytes are carried in the URI string itself.
            return DataSource.LOCAL;
        }
    }
}
