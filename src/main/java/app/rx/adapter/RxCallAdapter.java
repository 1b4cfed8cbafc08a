package app.rx.adapter;

import T9.i_2;
import T9.o_2;
import T9.p_2;

import Xf.f_2;
import Xf.x_2;

import java.lang.reflect.Type;

/**
 * Call adapter that turns a call into one of several reactive types depending on its flags.
 */
public final class RxCallAdapter implements f_2 {
    public final Type type;
    public final boolean asSingle;
    public final boolean asCompletable;
    public final boolean asSerialized;
    public final boolean asMaybe;
    public final boolean asVoid;
    public final boolean asStream;

    /**
     * Instantiates a new call adapter.
     *
     * @param type           the type
     * @param asSingle       the as single
     * @param asCompletable  the as completable
     * @param asSerialized   the as serialized
     * @param asMaybe        the as maybe
     * @param asVoid         the as void
     * @param asStream       the as stream
     */
    public RxCallAdapter(Type type, boolean asSingle, boolean asCompletable, boolean asSerialized, boolean asMaybe,
                  boolean asVoid, boolean asStream) {
        this.type = type;
        this.asSingle = asSingle;
        this.asCompletable = asCompletable;
        this.asSerialized = asSerialized;
        this.asMaybe = asMaybe;
        this.asVoid = asVoid;
        this.asStream = asStream;
    }

    @Override public final Type s() {
        return type;
    }

    @Override public final Object F(x_2 call) {
        i_2 responseObservable = new i_2(call);
        I9.e_2 observable = responseObservable;
        // asSingle is checked before asCompletable, so when both are set kind 1 wins.
        if (asSingle)
            observable = new SubscribeAdapter(responseObservable, 1);
        else if (asCompletable)
            observable = new SubscribeAdapter(responseObservable, 0);

        // The wrappers are tried in the order asSerialized, asMaybe, asVoid, asStream; the first
        // set flag decides.
        if (asSerialized)
            return new R9.e_2(1, observable);
        if (asMaybe)
            return new p_2(observable);
        // asVoid keeps only the observable's completion or error, not its items.
        if (asVoid)
            return new o_2(observable);

        if(asStream)
            return new R9.b_2(2, observable);
        // With no flag set, the raw i_2 is returned.
        return observable;
    }
}
