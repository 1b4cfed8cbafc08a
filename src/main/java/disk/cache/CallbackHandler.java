/*
 * Packs many unrelated one-argument callbacks into a single Function1, with kind picking the
 * branch that invoke runs: cases 0 through 28, plus a default for any other value. owner and value
 * are the two captured objects, and each branch casts them and the argument to its own types.
 * Several branches take a monitor or lock held by owner before changing its collections or state.
 * Branches 3, 4, 5, 7, 14 and 17 return a Y_2 tagged 0 to 5 that carries owner and value; the
 * others mostly return Unit.
 */
package disk.cache;

import B.g0_2;

import B6.Z_2;

import D0.G_2;
import D0.H_2;

import Kb.o0_2;

import M1.K_2;

import Nb.j0_2;

import Q0.V_2;
import Q0.W_2;

import S.Q_2;
import S.T_2;
import S.X_2;
import S.Y_2;

import T0.O_2;
import T0.S_2;
import T0.U_2;
import T0.X0_2;
import T0.Y0_2;
import T0.o_2;

import U.F0_2;
import U.l0_2;
import U.m_2;
import U.r1_2;

import X.D_2;
import X.F_2;
import X.I_2;
import X.k0_2;

import X0.v_2;
import X0.w_2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.view.Choreographer;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.a0_2;

import e1.p_2;

import app.anim.Q0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import k0.E_2;
import k0.m0_2;
import k0.s0_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import r6.u3_2;

/** Single-argument callback whose behaviour is selected by {@code kind}. */
public final class CallbackHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object value;

    public CallbackHandler(int kind, Object owner, Object value) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A kind with no matching case falls through to default, so an unexpected number is not
        // rejected.
        switch (this.kind) {
            case 0:
                // The IOException is only checked for null; the branch runs editor.g() while
                // holding the cache's monitor.
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                DiskCache diskCache = (DiskCache) this.owner;
                Z_2 editor = (Z_2) this.value;
                synchronized (diskCache) {
                    editor.g();
                }
                return Unit.INSTANCE;
            case 1:
                V_2 scope = (V_2) obj;
                Function1 layerBlock = ((D0.k_2) this.value).f0;
                // Cases 1 and 2 differ only in where the layer block comes from; both pass owner
                // with zero offsets.
                V_2.j(scope, (W_2) this.owner, 0, 0, layerBlock, 4);
                return Unit.INSTANCE;
            case 2:
                V_2 scope2 = (V_2) obj;
                ActionHandler layerBlock2 = ((G_2) this.value).v0;
                V_2.j(scope2, (W_2) this.owner, 0, 0, layerBlock2, 4);
                return Unit.INSTANCE;
            case 3:
                E_2 effectScope = (E_2) obj;
                X_2 state = (X_2) this.owner;
                v0.q_2 children = state.i;
                X_2 child = (X_2) this.value;
                // Registers the child in state.i before returning the Y_2 tagged 0 that carries
                // the same state and child.
                children.add(child);
                return new Y_2(0, state, child);
            case 4:
                E_2 effectScope2 = (E_2) obj;
                return new Y_2(1, (X_2) this.owner, (Q_2) this.value);
            case 5:
                E_2 effectScope3 = (E_2) obj;
                X_2 state2 = (X_2) this.owner;
                v0.q_2 entries = state2.h;
                T_2 entry = (T_2) this.value;
                // Same pattern as case 3, but on state.h with tag 2.
                entries.add(entry);
                return new Y_2(2, state2, entry);
            case 6:
                S0.G_2 drawScope = (S0.G_2) obj;
                drawScope.b();
                F0.d_2.g(drawScope, (D0.f_2) this.owner, (H_2) this.value, 0.0f, null, 60);
                return Unit.INSTANCE;
            case 7:
                E_2 effectScope4 = (E_2) obj;
                ((Context) this.owner).getApplicationContext().registerComponentCallbacks((O_2) this.value);
                return new Y_2(3, (Context) this.owner, (O_2) this.value);
            case 8:
                Throwable cause = (Throwable) obj;
                S_2 clock = (S_2) this.owner;
                // The removal from clock.Y happens under clock.W; the cancellation cause itself is
                // ignored.
                synchronized (clock.W) {
                    clock.Y.remove((T0.T_2) this.value);
                }
                return Unit.INSTANCE;
            case 9:
                Throwable cause2 = (Throwable) obj;
                ((Choreographer) ((U_2) this.owner).T).removeFrameCallback((T0.T_2) this.value);
                return Unit.INSTANCE;
            case 10:
                o_2 owners = (o_2) obj;
                Y0_2 composition = (Y0_2) this.owner;
                // Does nothing once composition.U is set. Otherwise the content is always stored
                // in W. The first call records the lifecycle and adds the composition as its
                // observer. Later calls pass the content on only when the lifecycle is at CREATED
                // or beyond, and merely store it otherwise.
                if (!composition.U) {
                    Lifecycle lifecycle = owners.a.getLifecycle();
                    s0.a_2 content = (s0.a_2) this.value;
                    composition.W = content;
                    if (composition.V == null) {
                        composition.V = lifecycle;
                        lifecycle.addObserver(composition);
                    } else if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        X0_2 body = new X0_2(composition, content, 1);
                        s0.a_2 wrapped = new s0.a_2(-2000640158, body, true);
                        composition.T.j(wrapped);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                Throwable cause3 = (Throwable) obj;
                ((m0.d_2) ((h8.c_2) this.owner).T).q((m_2) this.value);
                return Unit.INSTANCE;
            case 12:
                long position = ((C0.c_2) obj).a;
                F0_2 scrolling = (F0_2) this.owner;
                // When scrolling.d is set, C0.c_2.h with -1.0f is applied both before and after
                // scrolling.a, so the input and the result go through the same transform.
                long delta = scrolling.d ? C0.c_2.h(position, -1.0f) : position;
                long consumed = scrolling.a((l0_2) this.value, delta, 2);
                if (scrolling.d) {
                    consumed = C0.c_2.h(consumed, -1.0f);
                }
                return new C0.c_2(consumed);
            case 13:
                ((Number) obj).longValue();
                r1_2 dragState = (r1_2) this.owner;
                float pendingDelta = dragState.e;
                // The pending delta is cleared before the callback runs, so anything added to e
                // during the call is kept for the next frame. The frame time in the argument is
                // read and discarded.
                dragState.e = 0.0f;
                ((Function1) this.value).invoke(Float.valueOf(pendingDelta));
                return Unit.INSTANCE;
            case 14:
                E_2 effectScope5 = (E_2) obj;
                k0_2 insets = (k0_2) this.owner;
                int count = insets.s;
                View view = (View) this.value;
                // The listener is installed only by the first user. For example, a call with s at
                // 0 installs it and leaves s at 1, and a second call skips the install and leaves
                // s at 2.
                if (count == 0) {
                    WeakHashMap weakHashMap = M1.W_2.a;
                    I_2 listener = insets.t;
                    K_2.u(view, listener);
                    // Insets are requested at once only if the view is already attached; otherwise
                    // the attach listener added next covers it.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(listener);
                    M1.W_2.l(view, listener);
                }
                insets.s++;
                return new Y_2(4, insets, view);
            case 15:
                Throwable error = (Throwable) obj;
                ((ActionHandler) this.owner).invoke(error);
                b4.h_2 handler = (b4.h_2) this.value;
                ((Mb.g_2) handler.U).m(error, false);
                Unit unit;
                // After notifying owner and handler.U, this keeps taking items from handler.U and
                // passing each with the error to X1.o_2.T until Mb.n_2.a yields null.
                do {
                    unit = null;
                    Object next = Mb.n_2.a(((Mb.g_2) handler.U).h());
                    if (next != null) {
                        X1.o_2.T.invoke(next, error);
                        unit = Unit.INSTANCE;
                    }
                } while (unit != null);
                return Unit.INSTANCE;
            case 16:
                int intValue = ((Number) obj).intValue();
                g0_2 line = ((Ua.e_2) this.owner).m(intValue);
                List<Z.b_2> items = (List<Z.b_2>) line.U;
                ArrayList arrayList = new ArrayList(items.size());
                // Indices start at line.T and offsets at 0, advancing by each item's span. For
                // example, with T 10 and spans 2 and 3, this yields (10, a(0,2)) and (11, a(2,3)).
                int index = line.T;
                int offset = 0;
                for (Z.b_2 item : items) {
                    int span = (int) item.a;
                    arrayList.add(new Pair(Integer.valueOf(index), new l1.a_2(((X4.f_2) this.value).a(offset, span))));
                    index++;
                    offset += span;
                }
                return arrayList;
            case 17:
                E_2 effectScope6 = (E_2) obj;
                a0.Q_2 registry = (a0.Q_2) this.owner;
                // Removes value from registry.c and returns a Y_2 tagged 5 that carries both.
                registry.c.remove(this.value);
                return new Y_2(5, registry, this.value);
            case 18:
                androidx.lifecycle.W_2 liveData = (a0_2) this.owner;
                Object current = liveData.d();
                Ref.BooleanRef firstTime = (Ref.BooleanRef) this.value;
                // Pushes obj only on the first call or when it differs from the current value,
                // with null compared safely. For example, with current "a" and obj "a" after the
                // first call, nothing is set.
                if (firstTime.element || ((current == null && obj != null) || !(current == null || current.equals(obj)))) {
                    firstTime.element = false;
                    liveData.l(obj);
                }
                return Unit.INSTANCE;
            case 19:
                ((a0_2) this.owner).l(((Function1) this.value).invoke(obj));
                return Unit.INSTANCE;
            case 20:
                Throwable cause4 = (Throwable) obj;
                ((CancellationSignal) this.owner).cancel();
                ((o0_2) this.value).b(null);
                return Unit.INSTANCE;
            case 21:
                Function1 onAsyncResult = (Function1) obj;
                e1.f_2 resolver = (e1.f_2) this.owner;
                resolver.d.getClass();
                p_2 request = (p_2) this.value;
                resolver.e.getClass();
                e1.b_2 family = request.a;
                e1.q_2 fontResult = null;
                // Style and weight decide the typeface. The style check e1.j.a(style, 0) together
                // with weight e1.l_2.V gives Typeface.DEFAULT; anything else builds one from
                // weight.S, with italic taken from e1.j.a(style, 1).
                if (family == null || (family instanceof e1.b_2)) {
                    int style = request.c;
                    e1.l_2 weight = request.b;
                    Typeface typeface = e1.j.a(style, 0) && Intrinsics.areEqual(weight, e1.l_2.V)
                            ? Typeface.DEFAULT
                            : Typeface.create(Typeface.DEFAULT, weight.S, e1.j.a(style, 1));
                    fontResult = new e1.q_2(typeface, true);
                }
                if (fontResult != null) {
                    return fontResult;
                }
                throw new IllegalStateException("Could not load font");
            case 22:
                e1.q_2 loaded = (e1.q_2) obj;
                d5.b_2 cacheHolder = (d5.b_2) this.owner;
                Yf.d_2 lock = (Yf.d_2) cacheHolder.T;
                p_2 fontRequest = (p_2) this.value;
                synchronized (lock) {
                    // Under the holder's lock, a result with T set is stored against the request,
                    // and any other result makes the request go through c instead.
                    if (loaded.T) {
                        ((b2.m_2) cacheHolder.U).b(fontRequest, loaded);
                    } else {
                        ((b2.m_2) cacheHolder.U).c(fontRequest);
                    }
                }
                return Unit.INSTANCE;
            case 23:
                w_2 receiver = (w_2) obj;
                X0.u_2.c(receiver, (String) this.owner);
                // Attaches owner as a string and an accessibility action under key X0.j.b that
                // wraps value in f1.b_2 with 6.
                f1.b_2 action = new f1.b_2(6, (T0.g0_2) this.value);
                v_2 key = X0.j.b;
                X0.a_2 accessibilityAction = new X0.a_2(null, action);
                ((X0.k_2) receiver).o(key, accessibilityAction);
                return Unit.INSTANCE;
            case 24:
                X.j0_2 insetsValue = (X.j0_2) obj;
                ((Q0_2) this.owner).a.setValue(new D_2((F_2) this.value, insetsValue));
                return Unit.INSTANCE;
            case 25:
                S.d_2 animation = (S.d_2) obj;
                float floatValue = ((Number) animation.e()).floatValue();
                Ref.FloatRef previous = (Ref.FloatRef) this.value;
                // Sends only the change since the last frame. For example, with previous at 10 and
                // the animation at 14, a(4) is called and previous becomes 14.
                float f = floatValue - previous.element;
                ((U.F_2) this.owner).a(f);
                previous.element = ((Number) animation.e()).floatValue();
                return Unit.INSTANCE;
            case 26:
                Throwable cause5 = (Throwable) obj;
                k0.g_2 clockState = (k0.g_2) this.owner;
                Object lock2 = clockState.T;
                k0.f_2 awaiter = (k0.f_2) this.value;
                synchronized (lock2) {
                    clockState.V.remove(awaiter);
                    // When the last awaiter leaves, the counter X is reset to 0 inside the same
                    // lock.
                    if (clockState.V.isEmpty()) {
                        clockState.X.set(0);
                    }
                }
                return Unit.INSTANCE;
            case 27:
                Throwable cause6 = (Throwable) obj;
                Z_2 registry2 = (Z_2) this.owner;
                Object lock3 = registry2.c;
                Kb.h_2 job = (Kb.h_2) this.value;
                synchronized (lock3) {
                    ((ArrayList) registry2.d).remove(job);
                }
                return Unit.INSTANCE;
            case 28:
                Throwable cause7 = (Throwable) obj;
                s0_2 recomposer = (s0_2) this.owner;
                Object lock4 = recomposer.b;
                Throwable closeCause = (Throwable) this.value;
                synchronized (lock4) {
                    // A non-cancellation cause is passed together with closeCause to u3_2.a only
                    // when both exist. The close cause and the ShutDown state are set in every
                    // case.
                    if (closeCause != null && cause7 != null && !(cause7 instanceof CancellationException)) {
                        u3_2.a(closeCause, cause7);
                    }
                    recomposer.d = closeCause;
                    j0_2 stateFlow = recomposer.r;
                    m0_2 shutDown = m0_2.ShutDown;
                    stateFlow.getClass();
                    stateFlow.k(null, shutDown);
                }
                return Unit.INSTANCE;
            default:
                k0.u_2 composition2 = (k0.u_2) this.owner;
                // Hands obj to the composition, then to the observer if one was captured.
                composition2.x(obj);
                P.v_2 observer = (P.v_2) this.value;
                if (observer != null) {
                    observer.a(obj);
                }
                return Unit.INSTANCE;
        }
    }
}
