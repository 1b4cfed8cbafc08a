/*
 * Checked exception taking a message, a cause, or both; DispatchTask uses it to fail abandoned
 * surface requests.
 */
package app.audio;

public final class PlaybackException extends Exception {
    public PlaybackException(String str) {
        super(str);
    }

    public PlaybackException(String str, Throwable th) {
        super(str, th);
    }

    public PlaybackException(Throwable th) {
        super(th);
    }
}
