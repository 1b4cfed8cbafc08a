/*
 * Checked exception for a failed AudioTrack setup. Its message records the error code, sample
 * rate, channel count and buffer size, and adds " (recoverable)" when the flag is true. The
 * exception exposes that flag, the code and the format.
 */
package app.audio;

public final class AudioTrackInitException extends Exception {
    public final app.media.TrackFormat format;
    public final boolean recoverable;
    public final int errorCode;

    public AudioTrackInitException(int errorCode, int sampleRateHz, int channelCount, int bufferSize, app.media.TrackFormat format, boolean z, RuntimeException runtimeException) {
        super("AudioTrack init failed " + errorCode + " Config(" + sampleRateHz + ", " + channelCount + ", " + bufferSize + ")" + (z ? " (recoverable)" : ""), runtimeException);
        this.errorCode = errorCode;
        this.recoverable = z;
        this.format = format;
    }
}
