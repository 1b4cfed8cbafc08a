package app.rx.adapter;

import Xf.N_2;
import Xf.o_2;

/**
 * Thin subclass of {@link o_2} around a delegate.
 */
public final class CallWrapper extends o_2 {

    /**
     * Instantiates a new Call wrapper.
     *
     * @param delegate the delegate
     */
    public CallWrapper(N_2 delegate) {
        // Adds no state or overrides; all behaviour comes from o_2.
        super(delegate);
    }

}
