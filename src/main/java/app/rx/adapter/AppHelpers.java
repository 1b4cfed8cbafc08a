/*
 * Gathers many small callbacks behind one class that implements a set of single-method interfaces,
 * with the kind field deciding which value b() reads and returns. Static helpers serve the
 * instance methods. createCodec feeds h, which configures and starts a MediaCodec and releases it
 * on failure. decodeGroup feeds j, which reads six-bit values from a shared Q8.c_2 buffer in
 * groups of four and writes decoded characters back into it. parseResource reads the same JSON
 * bytes twice, once for a rule and macro container and once for an optional runtime list, and
 * joins both into one result.
 */
package app.rx.adapter;

import A2.u_2;

import Af.P_2;
import Af.Q_2;

import B.Z_2;

import B6.B_2;

import E2.k_2;
import E2.l_2;

import N7.f_2;

import S1.j;

import W4.w_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.MediaCodec;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.O2_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.Q2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.gson.internal.ObjectConstructor;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import d5.p_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import analytics.service.J0_2;
import analytics.service.L0_2;
import analytics.service.O0_2;
import analytics.service.Q0_2;
import analytics.service.i0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q6.w6_2;

import s8.g_2;

import u2.s_2;

public final class AppHelpers implements B_2,l_2, O2.e_2,M9.a_2, Q8.b_2,r5.d_2,j, ObjectConstructor,p_2,e6.b_2,f_2{
    /**
     * Set at construction and read only by b(). Values 2 to 11 pick a branch; any other value,
     * including 0 and 1, falls to the default branch.
     */
    public final int kind;

    public AppHelpers(int kind) {
        this.kind = kind;
    }

    public static final Q_2 ensureBody(Q_2 response) {
        // A null response, or one whose Y field is null, is returned unchanged. Otherwise a
        // rebuilt copy is returned whose body is passed as null to OkHttp3Instrumentation.body.
        Object body = response != null ? response.Y : null;
        boolean isOriginalBodyNull = body == null;
        if (!isOriginalBodyNull) {
            P_2 newRequest = new P_2(response);
            response = OkHttp3Instrumentation.body(newRequest,null).build();

        }

        return response;
    }


    public static MediaCodec createCodec(k_2 codecInfo)
            throws IOException {
        // getClass() acts as a null check on codecInfo.a, failing with NullPointerException before
        // any trace label or codec is created.
        codecInfo.a.getClass();
        String codecName = codecInfo.a.a;
        // Creation is bracketed by u2.b_2.b with a label naming the codec and by u2.b_2.q; if
        // createByCodecName throws, q is not reached.
        u2.b_2.b("createCodec:" + codecName);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
        u2.b_2.q();
        return mediaCodec;
    }

    /**
     * Packs up to four 6-bit values into up to three 8-bit characters.
     */
    public static String decodeGroup(StringBuilder encodedGroup) {

        int encodedGroupSize = encodedGroup.length();
        if (encodedGroupSize == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }

        // Each value takes six bits at shifts 18, 12, 6 and 0, and missing positions count as
        // zero. For values 1, 2, 3 and 4 the sum is 262144 + 8192 + 192 + 4 = 270532, which splits
        // into the bytes 4, 32 and 196. Values must stay below 64 or their bits spill into the
        // next slot; j only passes values up to 0x3F.
        int encodedGroupAsInt = (encodedGroup.charAt(0) << 18)
                + ((encodedGroupSize >= 2 ? encodedGroup.charAt(1) : '\0') << 12)
                + ((encodedGroupSize >= 3 ? encodedGroup.charAt(2) : '\0') << 6)
                + (encodedGroupSize >= 4 ? encodedGroup.charAt(3) : '\0');

        char first = (char) ((encodedGroupAsInt >> 16) & 0xFF);
        char second = (char) ((encodedGroupAsInt >> 8) & 0xFF);
        char third = (char) (encodedGroupAsInt & 0xFF);

        StringBuilder decodedGroup = new StringBuilder(3);

        decodedGroup.append(first);
        // Output length follows input length: one value gives one character, two give two, and
        // three or four give three.
        if (encodedGroupSize >= 2) {
            decodedGroup.append(second);
        }
        if (encodedGroupSize >= 3) {
            decodedGroup.append(third);
        }

        return decodedGroup.toString();
    }

    public static Path createLine(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    public static boolean isEndToEndHeader(String header) {
        // The comparison is case-insensitive: the eight names listed give false and everything
        // else gives true. For example, "transfer-encoding" gives false and "Content-Type" gives
        // true. A null header gives true because equalsIgnoreCase(null) is false.
        return !"Connection".equalsIgnoreCase(header) && !"Keep-Alive".equalsIgnoreCase(header) && !"Proxy-Authenticate".equalsIgnoreCase(header) && !"Proxy-Authorization".equalsIgnoreCase(header) && !"TE".equalsIgnoreCase(header) && !"Trailers".equalsIgnoreCase(header) && !"Transfer-Encoding".equalsIgnoreCase(header) && !"Upgrade".equalsIgnoreCase(header);
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper() and so yields false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void V() {
        //intentionally empty
    }

    @Override
    public long a(long value) {
        return value;
    }

    @Override
    public void c(X4.a_2 item, Bitmap bitmap) {
        //intentionally empty
    }

    @Override
    public Object b() {
        // Each branch first calls get() on a holder's T field, then reads a value through a() and
        // casts it; a value of another type fails with ClassCastException.
        switch(kind) {

            case 2: {
                O2_2.T.get();
                return (String) Q2_2.X.a();
            }

            case 3: {
                O2_2.T.get();
                Long l = (Long) Q2_2.g.a();
                // getClass() rejects a null Long with NullPointerException; the Boolean branches
                // below do the same.
                l.getClass();
                return l;
            }

            case 4: {
                O2_2.T.get();
                // Kinds 4 and 6 narrow the Long to an int, so 2147483648 would become -2147483648.
                return (int) (((Long) Q2_2.k.a()).longValue());
            }

            case 5: {
                P3_2.T.get();
                Long l = (Long) R3_2.b.a();
                l.getClass();
                return l;
            }



            case 6: {
                O2_2.T.get();
                return (int) (((Long) Q2_2.r.a()).longValue());
            }

            case 7: {
                O2_2.T.get();
                Long l = (Long) Q2_2.h.a();
                l.getClass();
                return l;
            }

            case 8: {
                r3_2.T.get();
                Boolean b_3 = (Boolean) t3_2.c.a();
                b_3.getClass();
                return b_3;
            }

            case 9: {
                W3_2.T.get();
                Boolean b_3 = (Boolean) Y3_2.a.a();
                b_3.getClass();
                return b_3;
            }
            case 10: {
                J3_2.T.get();
                Boolean b_3 = (Boolean) L3_2.b.a();
                b_3.getClass();
                return b_3;
            }

            case 11: {
                V3_2.T.get();
                Boolean b_3 = (Boolean) X3_2.c.a();
                b_3.getClass();
                return b_3;
            }

            // Reached for every kind not listed above, including 0, 1 and anything above 11.
            default: {
                y3_2.T.get();
                Boolean b_3 = (Boolean) A3_2.a.a();
                b_3.getClass();
                return b_3;
            }
        }
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }

    @Override
    public int d(Context context, String name, boolean flag) {
        return e6.d_2.d(context, name, flag);
    }

    @Override
    public int e(Context context, String name) {
        return e6.d_2.a(context, name);
    }

    @Override
    public Object g() {
        return new w_2();
    }

    @Override
    public E2.m_2 h(k_2 codecInfo) throws IOException {
        // Declared outside the try so the catch block can release a codec that was created but
        // then failed to configure or start.
        MediaCodec mediaCodec = null;

        try {
            mediaCodec = createCodec(codecInfo);
            u2.b_2.b("configureCodec");
            mediaCodec.configure(codecInfo.b, codecInfo.d, codecInfo.e, 0);
            u2.b_2.q();
            u2.b_2.b("startCodec");
            mediaCodec.start();
            u2.b_2.q();
            u_2 audioDecoder = new u_2();
            audioDecoder.S = mediaCodec;
            // Only when s_2.a is below 21 are the input and output buffer arrays fetched once and
            // stored on the wrapper; otherwise T and U are not assigned here.
            if (s_2.a < 21) {
                audioDecoder.T = mediaCodec.getInputBuffers();
                audioDecoder.U = mediaCodec.getOutputBuffers();
            }

            return audioDecoder;
        } catch (IOException | RuntimeException e) {
            // The codec is released only if createCodec returned one, and the same exception is
            // then rethrown.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public void j(Q8.c_2 buffer) {
        StringBuilder encodedGroup = new StringBuilder();

        String encodedString = buffer.a;
        StringBuilder decodedString = buffer.c;
        while (buffer.b()) {
            int encodedByte = buffer.a();
            // Bytes 0x20 to 0x3F are kept as they are and 0x40 to 0x5E are shifted down by 0x40,
            // so 0x41 becomes 0x01 and 0x3A stays 0x3A. Any other byte ends the call with an
            // exception thrown before the try, so buffer.e is left unchanged.
            if (encodedByte >= 0x20 && encodedByte <= 0x3F) {
                encodedGroup.append((char) encodedByte);
            } else if (encodedByte >= 0x40 && encodedByte <= 0x5E) {
                encodedByte -= 0x40;
                encodedGroup.append((char) encodedByte);
            } else {
                // unsupported character
                w6_2.b((char) encodedByte);
                throw null;
            }

            // buffer.d counts bytes taken into a group; the ending path below subtracts from it to
            // hand bytes back.
            buffer.d++;

            if (encodedGroup.length() < 4) {
                continue;
            }

            decodedString.append(decodeGroup(encodedGroup));
            encodedGroup.delete(0, 4);
            // After each full group, unless w6_2.f returns exactly 4 for the encoded string at
            // buffer.d, buffer.e is reset and decoding stops with the group empty.
            if (w6_2.f(encodedString, buffer.d, 4) != 4) {
                buffer.e = 0;
                break;
            }
        }

        // Appends the value 31 as a closing marker, so the group now holds 1 to 4 entries: the
        // marker plus 0 to 3 leftover data values.
        encodedGroup.append('\u001f');
        try {
            int sbLength = encodedGroup.length();
            if (sbLength == 0) {
                return;
            } else {
                if (sbLength == 1) {
                    // With no leftover data, room is requested for the current decoded length. If
                    // the encoded input left after buffer.g and buffer.d exceeds the space that
                    // buffer.f.b leaves, one more character is requested. The method returns
                    // without appending when the input fits and at most 2 spaces remain; otherwise
                    // the lone marker, which decodes to character 124, goes on to the general
                    // path.
                    buffer.c(decodedString.length());
                    int naiveBufferSpace = buffer.f.b - decodedString.length();
                    int maxBufferSpace = encodedString.length() - buffer.g - buffer.d;
                    if (maxBufferSpace > naiveBufferSpace) {
                        buffer.c(decodedString.length() + 1);
                        naiveBufferSpace = buffer.f.b - decodedString.length();
                    }
                    if (maxBufferSpace <= naiveBufferSpace && naiveBufferSpace <= 2) {
                        return;
                    }
                }

                if (sbLength > 4) {
                    throw new IllegalStateException("Count must not exceed 4");
                }
                // realGroupSize excludes the marker: two leftover values give three entries, three
                // decoded characters and a realGroupSize of 2.
                int realGroupSize = sbLength - 1;
                String decodedGroup = decodeGroup(encodedGroup);

                // Ending applies when input is exhausted and at most two data values are left. It
                // is cancelled if, after room is requested for those values, buffer.f.b still
                // leaves at least 3 characters; in that case room for the whole decoded group is
                // requested instead.
                boolean ending = !buffer.b() && realGroupSize <= 2;
                if (realGroupSize <= 2) {
                    buffer.c(decodedString.length() + realGroupSize);
                    if (buffer.f.b - decodedString.length() >= 3) {
                        buffer.c(decodedString.length() + decodedGroup.length());
                        ending = false;
                    }
                }

                // On ending, buffer.f is cleared and buffer.d moves back by the leftover count, so
                // those bytes count as unconsumed and nothing is appended.
                if (ending) {
                    buffer.f = null;
                    buffer.d -= realGroupSize;
                } else {
                    decodedString.append(decodedGroup);
                }
            }
        }
        finally {
            // Runs on every exit from the try, including the early returns.
            buffer.e = 0;
        }
    }

    @Override
    public Object n(B0.c_2 componentContainer) {
        return new s8.d_2(componentContainer.e(g_2.class));
    }

    public L0_2 parseResource(byte[] bytes) throws J0_2 {
        // Null and empty input are rejected with J0_2 before any decoding; new String uses the
        // platform default charset.
        if (bytes == null) {
            throw new J0_2("Cannot parse a null byte[]");
        } else if (bytes.length == 0) {
            throw new J0_2("Cannot parse a 0 length byte[]");
        }
        Wa.d_2 container;
        try {
            String json = new String(bytes);
            // A missing "resource" key throws JSONException, which is reported as corrupted data.
            // A present but non-object value raises J0_2, which is rethrown with the "invalid"
            // message instead.
            Object resourceObject = new JSONObject(json).get("resource");
            if (!(resourceObject instanceof JSONObject)) {
                throw new J0_2("Resource map not found");
            }
            JSONObject resource = (JSONObject) resourceObject;
            ArrayList rules = new ArrayList();
            HashMap macros = new HashMap();
            // version falls back to an empty string when absent, while macros, tags, predicates
            // and rules must all be arrays.
            String version = resource.optString("version");
            JSONArray macroArray = resource.getJSONArray("macros");
            ArrayList macroNames = new ArrayList();
            // Macro instance names are gathered first because i0_2.w receives them when building
            // tags, predicates and the macros themselves.
            for (int i = 0; i < macroArray.length(); i++) {
                macroNames.add(macroArray.getJSONObject(i).getString("instance_name"));
            }
            ArrayList tags = i0_2.w(resource.getJSONArray("tags"), macroNames);
            ArrayList predicates = i0_2.w(resource.getJSONArray("predicates"), macroNames);
            for (O0_2 macro : (ArrayList<O0_2>) i0_2.w(resource.getJSONArray("macros"), macroNames)) {
                // A repeated instance_name keeps the later macro, since HashMap.put replaces the
                // earlier entry.
                macros.put(((Q0_2) macro.a.get("instance_name")).toString(), macro);
            }
            JSONArray ruleArray = resource.getJSONArray("rules");
            for (int i = 0; i < ruleArray.length(); i++) {
                // Each rule array is resolved against the tags and predicates built above, so
                // those lists must exist before this loop.
                rules.add(i0_2.j(ruleArray.getJSONArray(i), tags, predicates));
            }
            container = new Wa.d_2(rules, macros, version);
            i0_2.y("The container was successfully parsed from the resource");
        } catch (JSONException e) {
            throw new J0_2("The resource data is corrupted. The container cannot be extracted from the JSON data");
        } catch (J0_2 e) {
            throw new J0_2("The resource data is invalid. The container cannot be extracted from the JSON data");
        }
        i0_2.d.getClass();
        if (bytes == null) {
            throw new J0_2("Cannot parse a null byte[]");
        }
        if (bytes.length == 0) {
            throw new J0_2("Cannot parse a 0 length byte[]");
        }
        Z_2 runtimeConfig;
        try {
            JSONObject root = new JSONObject(new String(bytes));
            // In this second pass over the same bytes, an absent runtime array is not an error and
            // yields a null configuration.
            JSONArray runtime = root.optJSONArray("runtime");
            if (runtime == null) {
                runtimeConfig = null;
            } else {
                ArrayList functions = new ArrayList();
                Object resourceObject = root.get("resource");
                if (!(resourceObject instanceof JSONObject)) {
                    throw new J0_2("Resource map not found");
                }
                ((JSONObject) resourceObject).optString("version");
                for (int i = 0; i < runtime.length(); i++) {
                    Object entry = runtime.get(i);
                    // Entries that are empty JSON arrays are skipped; every other entry, including
                    // non-array values, is converted by i0_2.e.
                    if (!(entry instanceof JSONArray) || ((JSONArray) entry).length() != 0) {
                        functions.add(i0_2.e(entry));
                    }
                }
                runtimeConfig = new Z_2(2, functions);
            }
            if (runtimeConfig != null) {
                i0_2.y("The runtime configuration was successfully parsed from the resource");
            }
        } catch (JSONException e) {
            throw new J0_2("The resource data is corrupted. The runtime configuration cannot be extracted from the JSON data");
        } catch (J0_2 e) {
            throw new J0_2("The resource data is invalid. The runtime  configuration cannot be extracted from the JSON data");
        }
        L0_2 runtimeResult = new L0_2(Status.W, 0, null, runtimeConfig);
        // The returned L0_2 takes the V field of an intermediate L0_2 built from runtimeConfig,
        // next to a B6.P_2 wrapping the parsed container.
        return new L0_2(Status.W, 0, new B6.P_2(null, null, container, 0L), runtimeResult.V);
    }


    @Override
    public boolean test(Object obj) {
        return true;
    }
}
