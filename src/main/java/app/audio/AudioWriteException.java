/*
 * Checked exception for a failed AudioTrack write. Its message comes from a write-failed prefix
 * and the error code, and it also holds that code, the format and a recoverable flag.
 */
package app.audio;

import app.anim.Concat;

public final class AudioWriteException extends Exception {

    public final boolean recoverable;
    public final int errorCode;
    public final app.media.TrackFormat format;

    public AudioWriteException(int i, app.media.TrackFormat trackFormat, boolean z) {
        super(Concat.withInt(i, "AudioTrack write failed: "));
        this.recoverable = z;
        this.errorCode = i;
        this.format = trackFormat;
    }
}
