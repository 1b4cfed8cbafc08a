/*
 * Tees an upstream BufferedSource into a cache sink. Each successful read copies the newly read
 * bytes into cacheSink. End of input closes the sink. A read failure, or a close that Bf.c_2.h
 * doesn't accept, calls cacheWrite.b() instead. The shared closed flag makes sure that at most one
 * of these three endings runs.
 */
package disk.cache;

import Of.G_2;
import Of.I_2;
import Of.z_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;

/** Source that copies everything it reads into a cache sink and aborts the cache write when reading fails. */
public final class FaultHidingSource implements G_2 {
    public final BufferedSource source;
    public final Af.g_2 cacheWrite;
    public final z_2 cacheSink;
    public boolean closed;

    public FaultHidingSource(BufferedSource bufferedSource, Af.g_2 cacheWrite, z_2 cacheSink) {
        this.source = bufferedSource;
        this.cacheWrite = cacheWrite;
        this.cacheSink = cacheSink;
    }

    @Override
    public final long U0(Of.h_2 sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            long bytesRead;
            try {
                bytesRead = this.source.U0(sink, byteCount);
            } catch (Exception e) {
                // Only an IOException ends the cache write; other throwables propagate without
                // touching it.
                if (e instanceof IOException && !this.closed) {
                    this.closed = true;
                    this.cacheWrite.b();
                }
                throw e;
            }
            z_2 body = this.cacheSink;
            if (bytesRead == -1) {
                if (!this.closed) {
                    this.closed = true;
                    body.close();
                }
                return -1L;
            }
            // Copies only the range that starts bytesRead before sink.T. For example, with T at
            // 100 and 60 bytes read, the offset is 40 and the count 60.
            sink.c(body.T, sink.T - bytesRead, bytesRead);
            body.a();
            return bytesRead;
        } catch (Throwable e) {
            // Rethrows the same throwable unchanged, since U0 declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final I_2 timeout() {
        return this.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // The upstream source is closed in every case, whether or not the cache write was ended.
        if (!this.closed && !Bf.c_2.h(this, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.cacheWrite.b();
        }
        this.source.close();
    }

    /** Rethrows {@code thrown} as is, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
