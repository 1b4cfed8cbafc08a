/*
 * Wraps a one-argument callback and forwards each incoming value to it, with classId choosing how
 * the value is cast and checked. Ids 0, 1 and 4 cast the value to Integer and forward it
 * unchanged. Ids 2 and 3 cast to BookReaderPageState, and 5 and 6 to YLFirebaseResponse; each of
 * these passes the value through ta.l_2.e with the name it before forwarding. Every other id turns
 * the value into a Boolean. Every branch returns fa.q_2.a after the call, so the wrapped
 * callback's own result is dropped.
 */
package app.ebook.reader;

import li.yapp.sdk.features.auth.data.firebase.YLFirebaseResponse;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

public final class ForwardingCallback implements sa.k_2 {
    public final sa.k_2 callback;
    public final int classId;

    public ForwardingCallback(int classId, sa.k_2 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                Integer value = (Integer) obj;
                // Calling intValue on a null value throws a NullPointerException, so null never
                // reaches the callback in ids 0, 1 and 4.
                value.intValue();
                this.callback.invoke(value);
                return fa.q_2.a;
            }
            case 1: {
                Integer value = (Integer) obj;
                value.intValue();
                this.callback.invoke(value);
                return fa.q_2.a;
            }
            case 2: {
                BookReaderPageState pageState = (BookReaderPageState) obj;
                ta.l_2.e(pageState, "it");
                this.callback.invoke(pageState);
                return fa.q_2.a;
            }
            case 3: {
                BookReaderPageState pageState = (BookReaderPageState) obj;
                ta.l_2.e(pageState, "it");
                this.callback.invoke(pageState);
                return fa.q_2.a;
            }
            case 4: {
                Integer value = (Integer) obj;
                value.intValue();
                this.callback.invoke(value);
                return fa.q_2.a;
            }
            case 5: {
                YLFirebaseResponse response = (YLFirebaseResponse) obj;
                ta.l_2.e(response, "it");
                this.callback.invoke(response);
                return fa.q_2.a;
            }
            case 6: {
                YLFirebaseResponse response = (YLFirebaseResponse) obj;
                ta.l_2.e(response, "it");
                this.callback.invoke(response);
                return fa.q_2.a;
            }
            default: {
                // Forwards whether the value equals 1
                Integer value = (Integer) obj;
                // Unlike the Integer branches, this one tolerates null: null, 0 or 2 each forward
                // false, and only 1 forwards true.
                boolean isOne = value != null && value.intValue() == 1;
                this.callback.invoke(Boolean.valueOf(isOne));
                return fa.q_2.a;
            }
        }
    }
}
