/*
 * Holds the key, sequence number and open sources of one CacheEntry read; close() passes each
 * source to Bf.c_2.d.
 */
package disk.cache;

import Of.G_2;

import java.io.Closeable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Snapshot implements Closeable {
    public final String key;
    public final long sequenceNumber;
    public final ArrayList sources;
    public final DiskCache cache;

    public Snapshot(DiskCache cache, String key, long sequenceNumber, ArrayList sources, long[] lengths) {
        Intrinsics.checkNotNullParameter(key, "key");
        // lengths is checked for null but not stored.
        Intrinsics.checkNotNullParameter(lengths, "lengths");
        this.cache = cache;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        for (G_2 source : (ArrayList<G_2>) this.sources) {
            Bf.c_2.d(source);
        }
    }
}
