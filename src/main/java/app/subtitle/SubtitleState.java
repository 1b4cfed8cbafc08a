/*
 * Holds one of two unrelated sets of state. The two-int constructor gives the page and ancillary
 * ids plus the five segment maps that CueDecoder fills and reads. The seven-argument constructor
 * reuses the same fields for one container resource fetch: loader, request, parser, a6.b_2
 * instance, storage, callback, container list and index. In that role, onData and onFailed both
 * end in onLoaded. onLoaded either refreshes the loader's cache and passes the result to the
 * callback, or asks the loader to try the next container index.
 */
package app.subtitle;

import B.Z_2;

import B6.P_2;
import B6.p0_2;

import U5.C_2;

import android.content.SharedPreferences;
import android.util.SparseArray;

import androidx.recyclerview.widget.l0_2;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import analytics.service.H_2;
import analytics.service.J0_2;
import analytics.service.K0_2;
import analytics.service.L0_2;
import analytics.service.i0_2;

public final class SubtitleState {
    public final int ancillaryId;
    public final Object clut;
    public Object displayWindow;
    public final Object displayDefs;
    public final Object objectDefs;
    public final Object objects;
    public Object pageComposition;
    public final int pageId;
    public final Object regions;

    /**
     * In this role pageId holds the fetch source and ancillaryId holds the index into the
     * container list.
     */
    public SubtitleState(B0.c_2 resourceLoader, int source, l0_2 request, List containers, int containerIndex, H_2 callback, Wa.d_2 storage) {
        Yf.d_2 parser = i0_2.c;
        this.pageComposition = resourceLoader;
        a6.b_2 clock = a6.b_2.a;
        C_2.j(request);
        this.regions = request;
        C_2.j((K.d_2) request.S);
        this.pageId = source;
        this.clut = parser;
        this.objects = clock;
        this.displayDefs = storage;
        this.objectDefs = callback;
        this.displayWindow = containers;
        this.ancillaryId = containerIndex;
    }

    /**
     * The five segment maps start empty; displayWindow and pageComposition stay null until a
     * display definition or page composition is read.
     */
    public SubtitleState(int pageId, int ancillaryId) {
        this.pageId = pageId;
        this.ancillaryId = ancillaryId;
        this.regions = new SparseArray();
        this.clut = new SparseArray();
        this.objects = new SparseArray();
        this.displayDefs = new SparseArray();
        this.objectDefs = new SparseArray();
    }

    /**
     * Only a Status.W result can reach the callback. Any other status, or a Status.W result with
     * no bytes, ends in a retry.
     */
    public final void onLoaded(L0_2 containerResult) {
        Status status = containerResult.S;
        Object callback = this.objectDefs;
        P_2 payload = containerResult.U;
        if (status == Status.W) {
            i0_2.y("Container resource successfully loaded from ".concat(containerResult.a()));
            // A non-zero T, or a resource key whose a is set, passes the result straight to the
            // callback and skips the cache bookkeeping.
            if (containerResult.T != 0 || ((K.d_2) payload.d).a) {
                ((H_2) callback).a(containerResult);
                return;
            }
            B0.c_2 resourceLoader = (B0.c_2) this.pageComposition;
            resourceLoader.getClass();
            K.d_2 resourceKey = (K.d_2) payload.d;
            String id = (String) resourceKey.b;
            HashMap cache = (HashMap) resourceLoader.W;
            boolean containsKey = cache.containsKey(id);
            a6.b_2 clock = (a6.b_2) resourceLoader.V;
            // The loader's map keeps one entry per resource id; a repeat load only refreshes that
            // entry's timestamp.
            if (containsKey) {
                K0_2 cacheEntry = (K0_2) cache.get(id);
                clock.getClass();
                cacheEntry.a = System.currentTimeMillis();
            } else {
                clock.getClass();
                long now = System.currentTimeMillis();
                K0_2 cacheEntry = new K0_2();
                cacheEntry.a = now;
                cache.put(id, cacheEntry);
            }
            byte[] bytes = (byte[]) payload.c;
            // Non-empty bytes are written on the storage executor under resourceKey.d(), so this
            // call does not wait for the write.
            if (bytes != null && bytes.length > 0) {
                String cacheKey = resourceKey.d();
                Wa.d_2 storage = (Wa.d_2) resourceLoader.U;
                storage.getClass();
                ((ExecutorService) storage.U).execute(new p0_2(20, storage, bytes, cacheKey));
                ((H_2) callback).a(containerResult);
                return;
            }
        }
        i0_2.y("Cannot fetch a valid resource from " + containerResult.a() + ". Response status: " + (true != status.isSuccess() ? "FAILURE" : "SUCCESS"));
        if (status.isSuccess()) {
            i0_2.y("Response source: ".concat(containerResult.a()));
            i0_2.y("Response size: " + ((byte[]) payload.c).length);
        }
        // Falling through to here retries with the next container in the list, using the same
        // request, callback and storage.
        int nextIndex = this.ancillaryId + 1;
        l0_2 request = (l0_2) this.regions;
        List containers = (List) this.displayWindow;
        B0.c_2 resourceLoader = (B0.c_2) this.pageComposition;
        Wa.d_2 storage = (Wa.d_2) this.displayDefs;
        resourceLoader.U(request, containers, nextIndex, (H_2) callback, storage);
    }

    public final void onFailed(int reason, int source) {
        Wa.d_2 storage = (Wa.d_2) this.displayDefs;
        // Only reason 3 from source 0 is counted. The first such failure sets the forbidden count
        // to 3 and later ones add 1 up to 10. The success count is then cut so the two sum to at
        // most 10: forbidden 0 and success 9 become 3 and 7.
        if (storage != null && source == 0 && reason == 3) {
            SharedPreferences sharedPreferences = storage.N();
            long forbiddenCount = sharedPreferences.getLong("FORBIDDEN_COUNT", 0);
            long successCount = sharedPreferences.getLong("SUCCESSFUL_COUNT", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            long min = forbiddenCount == 0 ? 3 : Math.min(10, forbiddenCount + 1);
            long max = Math.max(0, Math.min(successCount, 10 - min));
            edit.putLong("FORBIDDEN_COUNT", min);
            edit.putLong("SUCCESSFUL_COUNT", max);
            edit.apply();
        }
        // Reasons 0, 1 and 2 get their own messages; any other value, including 3, logs as Unknown
        // reason.
        i0_2.y("Failed to fetch the container resource for the container \"" + (String) ((K.d_2) ((l0_2) this.regions).S).b + "\": " + (reason != 0 ? reason != 1 ? reason != 2 ? "Unknown reason" : "Server error" : "IOError" : "Resource not available"));
        // A Status.X result with no payload sends onLoaded down its retry branch.
        onLoaded(new L0_2(Status.X, source, null, null));
    }

    public final void onData(byte[] data) {
        L0_2 resourceManage;
        try {
            // Data the parser rejects with J0_2 is treated like an unparsed result and ends in the
            // retry branch.
            resourceManage = ((Yf.d_2) this.clut).o(data);
        } catch (J0_2 exception) {
            i0_2.t("Resource data is corrupted");
            resourceManage = null;
        }
        int source = this.pageId;
        Wa.d_2 storage = (Wa.d_2) this.displayDefs;
        // The success counter is bumped for source 0 before the parse result is checked. It rises
        // by 1 up to 10, and the forbidden count is cut to keep the sum at most 10, so success 9
        // and forbidden 5 become 10 and 0.
        if (storage != null && source == 0) {
            SharedPreferences sharedPreferences = storage.N();
            long successCount = sharedPreferences.getLong("SUCCESSFUL_COUNT", 0);
            long forbiddenCount = sharedPreferences.getLong("FORBIDDEN_COUNT", 0);
            long min = Math.min(10, successCount + 1);
            long max = Math.max(0, Math.min(forbiddenCount, 10 - min));
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong("SUCCESSFUL_COUNT", min);
            edit.putLong("FORBIDDEN_COUNT", max);
            edit.apply();
        }
        // A successful parse is wrapped with the request's key, the raw bytes and the current
        // time, so onLoaded can cache and store it.
        if (resourceManage != null && resourceManage.S == Status.W) {
            Wa.d_2 storedValue = (Wa.d_2) resourceManage.U.e;
            K.d_2 resourceKey = (K.d_2) ((l0_2) this.regions).S;
            ((a6.b_2) this.objects).getClass();
            long now = System.currentTimeMillis();
            P_2 payload = new P_2(resourceKey, data, storedValue, now);
            Z_2 headers = resourceManage.V;
            onLoaded(new L0_2(Status.W, source, payload, headers));
            return;
        }
        onLoaded(new L0_2(Status.X, source, null, null));
    }
}
