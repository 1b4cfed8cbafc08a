/*
 * Checked exception that keeps the track format it concerns, built either from an
 * UnhandledFormatException cause or from a plain message.
 */
package app.audio;

public final class AudioSinkException extends Exception {

    public final app.media.TrackFormat format;

    public AudioSinkException(app.processing.UnhandledFormatException cause, app.media.TrackFormat trackFormat) {
        super(cause);
        this.format = trackFormat;
    }

    public AudioSinkException(String str, app.media.TrackFormat trackFormat) {
        super(str);
        this.format = trackFormat;
    }

}
