package app.rx.adapter;

import I9.f_2;

import T9.i_2;

/**
 * Wraps a source observable and subscribes to it with an observer chosen by {@code kind}.
 */
public final class SubscribeAdapter extends I9.e_2 {
    public final int kind;
    public final i_2 source;

    public SubscribeAdapter(i_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void c(f_2 observer) {
        // Only kind 0 picks I8.d_2; every other value, including the 1 that RxCallAdapter passes,
        // falls through to A6.a_2.
        switch (kind) {
            case 0:
                    I8.d_2 wrappedObserver = new I8.d_2(6, observer);
                    source.b(wrappedObserver);
                break;
            default:
                A6.a_2 adaptedObserver = new A6.a_2(22, observer);
                source.b(adaptedObserver);
                break;
        }
    }
}
