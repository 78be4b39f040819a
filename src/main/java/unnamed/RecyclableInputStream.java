/*
 * Wraps an InputStream so that read and skip never throw. They store the IOException and return -1
 * or 0, and the caller checks getException afterwards. Instances are pooled: obtain reuses a
 * released wrapper or creates one, and release clears it and puts it back. The expected order is
 * obtain, read, check getException, then release. After release the wrapped stream is null, so
 * further calls throw NullPointerException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class RecyclableInputStream extends InputStream {

    /**
     * Shared by every caller, and touched only inside synchronized(pool) in obtain and release.
     */
    public static final Queue<RecyclableInputStream> pool = Util.createQueue(0);
    public InputStream stream;
    public IOException exception;

    @NonNull
    public static RecyclableInputStream obtain(@NonNull InputStream stream) {
        RecyclableInputStream result;

        synchronized (pool) {
            // poll returns null when the pool is empty, which leads to a new instance below.
            result = pool.poll();
        }

        if (result == null) {
            result = new RecyclableInputStream();
        }

        result.setStream(stream);
        return result;
    }

    public void setStream(@NonNull InputStream stream) {
        this.stream = stream;
    }

    public void release() {
        // Clearing the exception keeps the next user of this instance from seeing an earlier
        // stream's error; setStream does not clear it.
        exception = null;
        stream = null;
        synchronized (pool) {
            // release does not close the wrapped stream; closing it is left to whoever owns it, or
            // to close on this wrapper before release.
            pool.offer(this);
        }
    }
    @Nullable
    public IOException getException() {
        return exception;
    }

    @Override
    public int read() {
        int b;
        try {
            b = stream.read();
        } catch (IOException e) {
            exception = e;
            // Returning -1 looks like end of stream, so a reader stops normally, and the failure
            // only shows through getException.
            b = -1;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer) {
        int b;
        try {
            b = stream.read(buffer);
        } catch (IOException e) {
            exception = e;
            b = -1;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        int b;
        try {
            b = stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            b = -1;
        }
        return b;
    }

    @Override
    public long skip(long byteCount) {
        long skipped;
        try {
            skipped = stream.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            // Reports nothing skipped on failure rather than throwing.
            skipped = 0;
        }
        return skipped;
    }

    /**
     * available, close, mark, markSupported and reset pass straight through, and available, close
     * and reset still throw IOException.
     */
    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }
}
