package app.coroutine;

import ja.Continuation;
import ja.CoroutineContext;
import ja.EmptyCoroutineContext;

/**
 * A continuation with an empty context that ignores any result it is resumed with.
 */
public final class EmptyContinuation implements Continuation {
    /**
     * The class holds no state, so this one shared instance can serve every caller.
     */
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Any value passed in, success or failure, is discarded.
     */
    @Override
    public final void resumeWith(Object result) {}
}
