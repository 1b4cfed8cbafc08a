/*
 * dispose() sets the volatile disposed flag before cancelling upstream, so e() reports disposal on
 * any thread once it begins.
 */
package app.rx.adapter;

/**
 * Disposable that cancels the wrapped call when disposed.
 */
public final class CallDisposable implements K9.b_2 {
    public final Xf.d_2 upstream;
    public volatile boolean disposed;

    public CallDisposable(Xf.d_2 originalCall) {
        this.upstream = originalCall;
    }

    @Override
    public final void dispose() {
        disposed = true;
        upstream.cancel();
    }

    @Override
    public final boolean e() {
        return disposed;
    }
}
