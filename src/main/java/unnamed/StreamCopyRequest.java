package unnamed;

import io.fabric.sdk.android.services.network.HttpRequest;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopyRequest extends HttpRequest.a<HttpRequest> {
    public final InputStream inputStream;
    public final OutputStream outputStream;
    public final HttpRequest request;

    public StreamCopyRequest(HttpRequest httpRequest, Closeable closeable, boolean z, InputStream inputStream, OutputStream outputStream) {
        super(closeable, z);
        this.request = httpRequest;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
    }

    /**
     * Copies inputStream to outputStream until read returns -1, writing only the bytes each read
     * returned, then returns the request.
     */
    @Override
    public HttpRequest b() throws IOException {
        byte[] bArr = new byte[HttpRequest.a(this.request)];
        while (true) {
            int read = this.inputStream.read(bArr);
            if (read == -1) {
                return this.request;
            }
            this.outputStream.write(bArr, 0, read);
        }
    }
}
