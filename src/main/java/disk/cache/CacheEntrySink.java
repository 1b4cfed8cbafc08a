/*
 * Wraps one snapshot source of a CacheEntry and, on the first close, lowers the entry's lockCount
 * under the DiskCache monitor, removing the entry once the count reaches zero and the entry is
 * marked zombie.
 */
package disk.cache;

import Of.o_2;

import java.io.IOException;

/** Wraps a source of a cache entry and releases the entry's lock once the source is closed. */
public final class CacheEntrySink extends o_2 {
    public final DiskCache cache;
    public final CacheEntry entry;
    public boolean closed;

    public CacheEntrySink(Of.d_2 fileSource, DiskCache cache, CacheEntry entry) {
        super(fileSource);
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // Repeated closes still reach super.close() but never lower the count a second time.
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskCache diskCache = this.cache;
        CacheEntry cacheEntry = this.entry;
        synchronized (diskCache) {
            int i = cacheEntry.lockCount - 1;
            cacheEntry.lockCount = i;
            if (i == 0 && cacheEntry.zombie) {
                diskCache.removeEntry(cacheEntry);
            }
        }
    }
}
