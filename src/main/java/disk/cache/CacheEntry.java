/*
 * Tracks one cache key's two data files, their matching .tmp files, recorded lengths and edit and
 * lock state, and opens read snapshots over the data files. The constructor derives every path
 * from the key. snapshot() checks readable, zombie and currentEditor before opening anything. When
 * the cache can't delete open files, each opened source raises lockCount and is wrapped in a
 * CacheEntrySink, so the entry is removed only after its last reader closes.
 */
package disk.cache;

import B6.Z_2;

import Of.G_2;
import Of.I_2;
import Of.v_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry {
    public final String key;
    /**
     * One length per data file; the size 2 matches the two files built in the constructor and read
     * in snapshot().
     */
    public final long[] lengths;
    public final ArrayList files;
    public final ArrayList tempFiles;
    public boolean readable;
    public boolean zombie;
    public Z_2 currentEditor;
    public final DiskCache cache;
    /**
     * Count of open snapshot sources still using this entry's files; only raised when the cache
     * can't delete open files.
     */
    public int lockCount;
    public long sequenceNumber;

    public CacheEntry(DiskCache cache, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.cache = cache;
        this.key = key;
        // Throws NullPointerException on a null cache before the cache's directory is read below.
        cache.getClass();
        this.lengths = new long[2];
        this.files = new ArrayList();
        this.tempFiles = new ArrayList();
        // Paths grow from a shared prefix: for key "abc" the loop yields abc.0 and abc.0.tmp, then
        // abc.1 and abc.1.tmp, with setLength cutting back to "abc." after each index.
        StringBuilder sb2 = new StringBuilder(key);
        sb2.append('.');
        int length = sb2.length();
        for (int i = 0; i < 2; i++) {
            sb2.append(i);
            this.files.add(new File(this.cache.directory, sb2.toString()));
            sb2.append(".tmp");
            this.tempFiles.add(new File(this.cache.directory, sb2.toString()));
            sb2.setLength(length);
        }
    }

    /** Opens a snapshot of this entry's files, or returns null if the entry can't be read now. */
    public final Snapshot snapshot() {
        byte[] bArr = Bf.c_2.a;
        if (!this.readable) {
            return null;
        }
        DiskCache diskCache = this.cache;
        // If open files can't be deleted, an entry being edited or marked zombie gets no new
        // readers.
        if (!diskCache.openFilesDeletable && (this.currentEditor != null || this.zombie)) {
            return null;
        }
        ArrayList sources = new ArrayList();
        // Copied so the snapshot keeps the lengths as they are now, even if the entry is edited
        // later.
        long[] jArr = (long[]) this.lengths.clone();
        try {
            for (int i = 0; i < 2; i++) {
                File file = (File) this.files.get(i);
                Intrinsics.checkNotNullParameter(file, "file");
                Logger logger = v_2.a;
                Of.d_2 fileSource = new Of.d_2(new FileInputStream(file), I_2.d);
                Object source = fileSource;
                if (!diskCache.openFilesDeletable) {
                    // Each wrapped source holds one count; CacheEntrySink gives it back on close.
                    this.lockCount++;
                    source = new CacheEntrySink(fileSource, diskCache, this);
                }
                sources.add(source);
            }
            return new Snapshot(this.cache, this.key, this.sequenceNumber, sources, jArr);
        } catch (FileNotFoundException unused) {
            for (G_2 source : (ArrayList<G_2>) sources) {
                Bf.c_2.d(source);
            }
            // The entry's files are gone; an I/O failure while dropping it is ignored.
            try {
                diskCache.removeEntry(this);
            } catch (Exception e) {
                if (!(e instanceof IOException)) {
                    throw (RuntimeException) e;
                }
            }
            return null;
        }
    }
}
