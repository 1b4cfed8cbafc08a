/*
 * An LRU cache whose behavior depends on the constructor that ran. Mode 0 wraps a MeasurementStore
 * with capacity 20 and computes missing entries in create. Mode 1 wraps a KeysetHandleData with a
 * caller-chosen capacity and customizes sizeOf and entryRemoved. Each override defers to the
 * superclass for the mode it does not handle.
 */
package app.measurement;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Cache with two modes: mode 0 loads bundles for a {@link MeasurementStore},
 * mode 1 sizes entries and hands evicted ones back to its owner.
 */
public final class BundleCache extends collection.LruCache {
    public final int mode;
    public final Object delegate;

    public BundleCache(MeasurementStore store) {
        super(20);
        this.mode = 0;
        this.delegate = store;
    }

    public BundleCache(int i, memory.KeysetHandleData kvStore) {
        super(i);
        this.mode = 1;
        this.delegate = kvStore;
    }

    @Override
    public Object create(Object key) {
        switch (this.mode) {
            case 0:
                String key2 = (String)key;
                common.Preconditions.checkString(key2);
                MeasurementStore measurementStore = (MeasurementStore)this.delegate;
                // The store is loaded before its bundles map is read. An empty key, a missing
                // bundle, or a bundle failing the zero check yields null before any cache work.
                measurementStore.ensureLoaded();
                common.Preconditions.checkString(key2);
                if (TextUtils.isEmpty(key2)) {
                    return null;
                }
                com.google.android.gms.internal.measurement.N0_2 bundle = (com.google.android.gms.internal.measurement.N0_2)measurementStore.bundles.get(key2);
                if (bundle == null || bundle.q() == 0) {
                    return null;
                }
                // The bundle is stored again through putBundle while it is still present, and
                // removed through removeBundle otherwise.
                if (measurementStore.bundles.containsKey(key2) && measurementStore.bundles.get(key2) != null) {
                    measurementStore.putBundle(key2, (com.google.android.gms.internal.measurement.N0_2)measurementStore.bundles.get(key2));
                } else {
                    measurementStore.removeBundle(key2);
                }
                collection.LruCache cache = measurementStore.cache;
                cache.getClass();
                // Copy the cache's entries under its lock before looking the key up
                LinkedHashMap map = new LinkedHashMap();
                synchronized ((sync.SyncLock)cache.lock) {
                    Set entries = ((LinkedHashMap)((maps.MapHolder)cache.holder).map).entrySet();
                    runtime.Intrinsics.checkNotNullExpressionValue(entries, "map.entries");
                    for (Map.Entry entry : (Set<Map.Entry>)entries) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                // The key is looked up in the copy after the lock is released, so the cache stays
                // locked only while its entries are copied.
                return (com.google.android.gms.internal.measurement.v_2)map.get(key2);
            default:
                return super.create(key);
        }
    }

    @Override
    public void entryRemoved(Object evicted, Object oldValue, Object newValue) {
        switch (this.mode) {
            case 1:
                results.ResultKey key = (results.ResultKey)evicted;
                results.ResultValue oldVal = (results.ResultValue)oldValue;
                results.ResultValue newVal = (results.ResultValue)newValue;
                ((handlers.TaskHandler)((memory.KeysetHandleData)this.delegate).taskHandler).store(key, oldVal.left, oldVal.right, oldVal.count);
                return;
            default:
                super.entryRemoved(evicted, oldValue, newValue);
                return;
        }
    }

    @Override
    public int sizeOf(Object key, Object value) {
        switch (this.mode) {
            case 1:
                results.ResultKey resultKey = (results.ResultKey)key;
                // In mode 1, an entry's size is its value's count instead of whatever the
                // superclass's sizeOf returns.
                return ((results.ResultValue)value).count;
            default:
                return super.sizeOf(key, value);
        }
    }
}
