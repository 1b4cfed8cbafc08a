/*
 * Acts as a single adapter that plays one of many unrelated roles, chosen by the kind code each
 * constructor stores, and keeps in target the object that role delegates to. Each method casts
 * target to the type its role expects, so calling a method meant for another kind fails with a
 * ClassCastException. The Resources-backed role builds track labels: getTrackLabel settles a track
 * type, then combines getLanguageName, getRoleLabel, channel and bitrate text through
 * joinNonEmpty. Other methods forward menu events, activity results, lock calls and location
 * results to target. Most t_2 methods return this unchanged after passing their argument to
 * ta.l_2.e or o0_2.m.
 */
package app.ui.format;

import Ia.o_2;
import Ia.t_2;
import Ia.u_2;
import Ia.y_2;

import android.content.res.Resources;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioAttributes;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.l0_2;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.location.LocationResult;

import g2.Q_2;
import g2.S_2;

import i.v_2;
import i.w_2;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;

import li.yapp.sdk.core.data.LocationRepository$requestLocationUpdates$1$callback$1;

import m.x_2;

import n.c1_2;

import q6.C0_2;

import r2.L_2;

import s3.E_2;

import s5.o0_2;

import t.P_2;

import u2.s_2;

import z.N_2;
import z.h0_2;

public class MultiTypeAdapter implements f.b_2, x_2, j5.l_2, m.j, S5.k_2, E_2, wb.n_2, y3.c_2, E.c_2, t_2 {
    // Selects which of the implemented behaviours this instance serves.
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever method is called; the int constructor
     * leaves it null for kinds other than 3, 7 and 17.
     */
    public Object target;

    public MultiTypeAdapter(Resources resources) {
        kind = 12;
        // Calling getClass() makes a null Resources throw at construction instead of later, when a
        // label is first built.
        resources.getClass();
        target = resources;
    }

    public MultiTypeAdapter(r2.e_2 audioAttributesCompat) {
        kind = 11;
        // Content type, flags and usage are always copied from S, T and U; V and W are added only
        // when the check below allows it.
        AudioAttributes.Builder builder = new AudioAttributes.Builder()
                .setContentType(audioAttributesCompat.S)
                .setFlags(audioAttributesCompat.T)
                .setUsage(audioAttributesCompat.U);
        int sdkInt = s_2.a;
        // Fields V and W are applied only on API level 29 or 32 and higher, so older devices get
        // attributes without them.
        if (sdkInt >= 29) {
            r2.c_2.a(builder, audioAttributesCompat.V);
        }
        if (sdkInt >= 32) {
            r2.d_2.a(builder, audioAttributesCompat.W);
        }

        target = builder.build();
    }

    public MultiTypeAdapter(CameraCaptureSession cameraCaptureSession, C0_2 params) {
        kind = 15;
        cameraCaptureSession.getClass();
        target = cameraCaptureSession;
    }

    public MultiTypeAdapter(Lock lock) {
        kind = 16;
        ta.l_2.e(lock, "lock");
        target = lock;
    }

    /**
     * Only kinds 3, 7 and 17 create a target here; any other value leaves target null, so methods
     * that cast target would fail for those kinds.
     */
    public MultiTypeAdapter(int x) {
        kind = x;

        switch (x) {
            case 3: char[] chars = q5.l_2.a;
                // Kind 3 backs recycle(), which offers entries into this deque.
                target = new ArrayDeque(0);
                break;
            case 7:
                SparseArray sparseArray = new SparseArray<>(10);
                target = sparseArray;
                break;
            case 17:
                w.k_2 registry = (w.k_2) w.i_2.a.b(w.k_2.class);
                target = registry;
                break;
        }

    }

    public MultiTypeAdapter(int kindValue, Object obj) {
        kind = kindValue;
        target = obj;
    }


    private final void handleFailure(Throwable throwable) {
        return;
    }

    /**
     * Returns "" when the language is empty or "und" and neither the role label nor the format's T
     * value gives text.
     */
    public String getLanguageName(r2.s_2 trackFormat) {
        String str;
        String language = trackFormat.U;
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            str = "";
        } else {
            int sdkInt = s_2.a;
            // Below API level 21 the tag is passed whole to the Locale constructor rather than
            // parsed as a language tag.
            Locale forLanguageTag = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale locale = sdkInt >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            str = forLanguageTag.getDisplayName(locale);
            if (TextUtils.isEmpty(str)) {
                str = "";
            } else {
                try {
                    // Upper-cases the first code point only, so a display name such as "english"
                    // becomes "English" while a surrogate pair stays whole.
                    int offsetByCodePoints = str.offsetByCodePoints(0, 1);
                    String substring = str.substring(0, offsetByCodePoints);
                    String upperCase = substring.toUpperCase(locale);
                    String rest = str.substring(offsetByCodePoints);
                    str = upperCase + rest;
                } catch (IndexOutOfBoundsException unused) {
                }
            }
        }
        // If both the language and the role label are empty, the format's T value is used; if that
        // is empty too, "" is returned.
        String joinNonEmpty = joinNonEmpty(str, getRoleLabel(trackFormat));
        if (TextUtils.isEmpty(joinNonEmpty)) {
            String label = trackFormat.T;
            if (!TextUtils.isEmpty(label)) {
                return label;
            }
            return "";
        }
        return joinNonEmpty;
    }

    /**
     * Each flag bit tested adds its own string, and joinNonEmpty merges them in order; with flags
     * 6, the strings for bits 2 and 4 are joined.
     */
    public String getRoleLabel(r2.s_2 trackFormat) {
        int flags = trackFormat.W;
        Resources resources = (Resources) target;
        String label = (flags & 2) != 0 ? resources.getString(2131820807) : "";
        if ((trackFormat.W & 4) != 0) {
            label = joinNonEmpty(label, resources.getString(2131820810));
        }
        if ((trackFormat.W & 8) != 0) {
            label = joinNonEmpty(label, resources.getString(2131820809));
        }
        // 1088 is 64 plus 1024, so either bit adds the last role string.
        if ((trackFormat.W & 1088) != 0) {
            return joinNonEmpty(label, resources.getString(2131820808));
        }
        return label;
    }

    /**
     * The result is never empty: when no part yields text, the fallback string at the end is
     * returned.
     */
    public String getTrackLabel(r2.s_2 trackFormat) {
        String str;
        int trackType = L_2.g(trackFormat.d0);
        int channelCount = trackFormat.q0;
        int width = trackFormat.i0;
        int height = trackFormat.j0;
        // When L_2.g cannot classify the format, the type is inferred: first from the codec list
        // (L_2.j gives type 2, L_2.h gives type 1), then from width or height (type 2), then from
        // channel count or r0 (type 1).
        if (trackType == -1) {
            String codecs = trackFormat.a0;
            if (codecs != null) {
                String[] codecList = s_2.O(codecs);
                int length = codecList.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        str = null;
                        break;
                    }
                    str = L_2.c(codecList[index]);
                    if (str != null && L_2.j(str)) {
                        break;
                    } else {
                        index++;
                    }
                }
            } else {
                str = null;
            }
            if (str != null) {
                trackType = 2;
            } else {
                if (codecs != null) {
                    String[] audioCodecList = s_2.O(codecs);
                    str = null;
                    for (String codec : audioCodecList) {
                        String mimeType = L_2.c(codec);
                        if (mimeType != null && L_2.h(mimeType)) {
                            str = mimeType;
                            break;
                        }
                    }
                } else {
                    str = null;
                }
                if (str != null) {
                    trackType = 1;
                } else if (width != -1 || height != -1) {
                    trackType = 2;
                } else if (channelCount != -1 || trackFormat.r0 != -1) {
                    trackType = 1;
                } else {
                    trackType = -1;
                }
            }
        }
        Resources resources = (Resources) target;
        String label;
        if (trackType == 2) {
            String roleLabel = getRoleLabel(trackFormat);
            // Resolution text needs both dimensions; a width of 1920 with height -1 gives "".
            String resolutionString = width != -1 && height != -1 ? resources.getString(2131820806, Integer.valueOf(width), Integer.valueOf(height)) : "";
            int bitrate = trackFormat.Z;
            // Bitrate is passed as a float in millions, so 2500000 becomes 2.5.
            label = joinNonEmpty(roleLabel, resolutionString, bitrate != -1 ? resources.getString(2131820804, Float.valueOf((bitrate / 1000000.0f))) : "");
        } else if (trackType != 1) {
            // Tracks that are neither type 1 nor type 2 are labelled by language alone.
            label = getLanguageName(trackFormat);
        } else {
            String languageName = getLanguageName(trackFormat);
            // A count of 1, 2, 6 or 7, or 8 each picks its own string, any other count of 3 or
            // more picks a shared one, and -1 or less than 1 gives "".
            String channelCountString = (channelCount == -1 || channelCount < 1) ? "" : channelCount != 1 ? channelCount != 2 ? (channelCount == 6 || channelCount == 7) ? resources.getString(2131820818) : channelCount != 8 ? resources.getString(2131820817) : resources.getString(2131820819) : resources.getString(2131820816) : resources.getString(2131820805);
            int bitrate = trackFormat.Z;
            label = joinNonEmpty(languageName, channelCountString, bitrate != -1 ? resources.getString(2131820804, Float.valueOf((bitrate / 1000000.0f))) : "");
        }
        return label.length() == 0 ? resources.getString(2131820820) : label;
    }

    /**
     * Empty parts are skipped and the rest are combined pairwise with a format string; ("A", "",
     * "B") yields "A" and then that format applied to "A" and "B". A null part would throw.
     */
    public String joinNonEmpty(String... parts) {
        String result = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = part;
                } else {
                    // Folding left nests earlier parts inside the first argument, so three parts
                    // become format(format(p1, p2), p3).
                    result = ((Resources) target).getString(2131820803, result, part);
                }
            }
        }
        return result;
    }

    /**
     * The message is sent only while flag a is set, and the check runs under the lock object b so
     * it is read consistently with writers that also hold b.
     */
    public void sendPendingMessage() {
        C1_2 state = (C1_2) target;
        synchronized (state.b) {
            if (((C1_2) target).a) {
                ((Handler) ((C1_2) target).e).obtainMessage(2131362858).sendToTarget();
            }
        }
    }

    /**
     * Synchronized because the deque is shared and ArrayDeque is not thread-safe; b and c are
     * cleared so pooled entries hold no references.
     */
    public synchronized void recycle(R4.c_2 entry) {
        entry.b = null;
        entry.c = null;
        ((ArrayDeque) target).offer(entry);
    }

    @Override
    public void a(int resultCode, Serializable extras) {
        // The result code is set for every code; 6, 7 and 8 are also the codes whose extras are
        // cast to Throwable.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Throwable throwable = (Throwable) extras;
        }
        ((ProfileInstallReceiver)target).setResultCode(resultCode);
    }

    @Override
    public void b(Object obj) {
        switch (kind) {
            case 20:
                obj = (Void)obj;
                break;
            default:
                List list = (List)obj;

                // W is checked and X is set under lock S, so a single call can proceed; the field
                // i0 replaces the list argument as the value passed on.
                synchronized (((h0_2)target).S) {
                    if (((h0_2)target).W) {
                        return;
                    }
                    ((h0_2)target).X = true;
                    obj = ((h0_2)target).i0;
                }
                // f0.d runs outside the lock; if it throws, i0.e() is called under the lock and
                // execution continues.
                try {
                    ((h0_2)target).f0.d((P_2)obj);
                } catch (Exception e) {
                    synchronized (((h0_2)target).S) {
                        ((h0_2)target).i0.e();
                    }
                }
                // X is cleared before h() is called, whether f0.d succeeded or failed.
                synchronized (((h0_2) target).S) {
                    ((h0_2)target).X = false;
                }
                ((h0_2)target).h();
        }
    }

    @Override
    public void c(m.l_2 menuBuilder) {
        // Menu changes are forwarded only when the view has a callback q0; otherwise they are
        // dropped.
        m.j callback = ((ActionMenuView) target).q0;
        if (callback != null) {
            callback.c(menuBuilder);
        }
    }

    @Override
    public void d(m.l_2 menu, boolean closeAll) {
        // Panels are matched against the root menu, so closing a submenu finds the panel of the
        // menu it belongs to.
        m.l_2 rootMenu = menu.k();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        w_2 delegate = (w_2) target;
        v_2[] panels = delegate.D0;
        int length = panels != null ? panels.length : 0;
        v_2 panel = null;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            v_2 candidate = panels[index];
            if (candidate != null && candidate.h == menu) {
                panel = candidate;
                break;
            }
            index++;
        }
        if (panel != null) {
            // A root menu closes its panel with the caller's closeAll; a submenu first calls p
            // with the panel's a value and the root menu, then always closes with true.
            if (!isSubMenu) {
                delegate.r(panel, closeAll);
            } else {
                delegate.p(panel.a, panel, rootMenu);
                delegate.r(panel, true);
            }
        }
    }

    @Override
    public u_2 e() {
        return (zb.c_2)target;
    }

    @Override
    public t_2 f(y_2 copy) {
        return this;
    }

    @Override
    public t_2 g(List composite) {
        return this;
    }

    @Override
    public t_2 h(Ja.h_2 additionalAnnotations) {
        ta.l_2.e(additionalAnnotations, "additionalAnnotations");
        return this;
    }

    @Override
    public t_2 i(Ia.e_2 declarationOwner) {
        ta.l_2.e(declarationOwner, "owner");
        return this;
    }

    @Override
    public t_2 j(int x) {
        o0_2.m(x, "kind");
        return this;
    }

    @Override
    public t_2 k() {
        return this;
    }

    @Override
    public t_2 l(o_2 visibility) {
        ta.l_2.e(visibility, "visibility");
        return this;
    }

    /**
     * lock and unlock forward to the Lock stored by the Lock constructor; the caller must pair
     * them.
     */
    @Override
    public void lock() {
        ((Lock)target).lock();
    }

    @Override
    public void m(Object o) {
        f.a_2 result = (f.a_2) o;
        Q_2 activityResultHost = (S_2) target;
        // pollFirst takes the oldest pending request; if the queue is empty or no fragment matches
        // key S, the result is dropped.
        g2.L_2 pending = (g2.L_2)activityResultHost.E.pollFirst();
        if (pending != null) {
            String str = pending.S;
            g2.w_2 fragment = activityResultHost.c.g(str);

            if (fragment != null) {
                // The request code comes from the pending entry (T), while the result code and
                // data come from the delivered result.
                fragment.onActivityResult(pending.T, result.S, result.T);
            }
        }
    }

    @Override
    public t_2 n() {
        return this;
    }

    @Override
    public t_2 o() {
        return this;
    }

    @Override
    public t_2 p() {
        return this;
    }

    @Override
    public t_2 q(La.v_2 typeArguments) {
        return this;
    }

    @Override
    public boolean r(m.l_2 menuBuilder) {
        m.l_2 rootMenu = menuBuilder.k();
        // The window callback is notified only for a root menu while x0 is set and I0 is not; the
        // method returns true in every case.
        if (rootMenu == menuBuilder && ((w_2)target).x0) {
            Window.Callback callback = ((w_2)target).d0.getCallback();
            if (callback != null) {
                if (!((w_2)target).I0) {
                    callback.onMenuOpened(108, menuBuilder);
                }
            }
        }
        return true;
    }

    @Override
    public boolean s(m.l_2 menuBuilder, MenuItem menuItem) {
        // Without a listener v0 the click is unhandled; otherwise the toolbar's B0 gets first
        // chance and D0 is asked only if B0 returns false.
        n.l_2 listener = ((ActionMenuView) target).v0;
        if (listener != null) {
            l0_2 listenerImpl = (l0_2) listener;
            Toolbar toolbar = (Toolbar) listenerImpl.S;
            boolean handled = toolbar.B0.J(menuItem);
            if (handled) {
                return handled;
            }
            c1_2 menuCallback = toolbar.D0;
            if (menuCallback != null) {
                handled = ((i.E_2)((l0_2) menuCallback).S).b.S.onMenuItemSelected(0, menuItem);
            }
            return handled;
        }
        return false;
    }

    @Override
    public t_2 t() {
        return this;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                // Kind 6 adds the fragment held in target; every other kind uses the default form.
                return super.toString() + "{fragment=" + (j5.j) target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public t_2 u() {
        return this;
    }

    @Override
    public void unlock() {
        ((Lock)target).unlock();
    }

    @Override
    public t_2 v(xb.v_2 name) {
        ta.l_2.e(name, "type");
        return this;
    }

    @Override
    public t_2 w(gb.f_2 name) {
        ta.l_2.e(name, "name");
        return this;
    }

    @Override
    public void x(LocationRepository$requestLocationUpdates$1$callback$1 locationRepository$requestLocationUpdates$1$callback$1) {
        // Delivers the LocationResult stored in target to the given callback.
        locationRepository$requestLocationUpdates$1$callback$1.onLocationResult((LocationResult)target);
    }


    @Override
    public void y(Throwable error) {
        // Kind 20 closes target on error; every other kind ignores the error.
        switch (kind) {
            case 20:
                ((N_2)target).close();
                return;
            default:
                return;
        }
    }

    @Override
    public t_2 z() {
        return this;
    }
}
