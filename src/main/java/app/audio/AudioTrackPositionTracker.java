/*
 * Turns an AudioTrack's 32-bit unsigned playback head into a 64-bit frame count. It counts
 * wraparounds and, on API 29 and below, holds the last position through zero-head stalls.
 * getPlaybackPositionUs samples the track at most every 5 ms and caches the result in
 * lastRawPosition and wrapCount. isPlaybackBehind reads that value, and reset clears only the
 * per-start counters. audioTrack must be set before a query reaches the track.
 */
package app.audio;

import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

public final class AudioTrackPositionTracker {
    public AudioTrack audioTrack;
    public Method latencyMethod;
    public long endFrames;
    /**
     * Added to every raw reading while needsPositionCorrection is set. It is captured from
     * lastRawPosition when a paused track reports zero.
     */
    public long latencyOffset;
    public InvalidationTrackerHolder timestampPoller;
    public final app.listeners.PositionListener listener;
    public float playbackSpeed;
    public int sampleCount;
    public long bufferTime;
    public long resumeFrames;
    /**
     * The unset marker is -9223372036854775807. When set, it is subtracted from elapsedRealtime
     * times 1000, so it is used in microseconds.
     */
    public long pausedAtNanos;
    public boolean needsPositionCorrection;
    public int bufferSize;
    public long resetTime;
    public boolean hasEnded;
    public long lastResetFrames;
    public long lastSampleTimeMs;
    public long startPosition;
    /**
     * Count of 32-bit wraparounds seen. It forms the high half of the returned position.
     */
    public long wrapCount;
    public long pauseTimeMs;
    public long resetFrames;
    public int bufferCount;
    public long lastRawPosition;
    public boolean isPlaying;
    public long stallStartMs;
    public long stallFrames;
    public long nanoLatency;
    public int channelCount;
    public boolean hasPendingStart;
    public long startTimeMs;
    public int frameSize;
    public boolean hasPassthroughLatency;
    public final long[] latencyHistory;

    public AudioTrackPositionTracker(app.listeners.PositionListener positionListener) {
        this.listener = positionListener;
        if (app.util.Platform.sdkInt >= 18) {
            try {
                // Looked up by reflection. A missing method leaves latencyMethod null, and below
                // API 18 no lookup is tried.
                this.latencyMethod = AudioTrack.class.getMethod("getLatency", null);
            } catch (NoSuchMethodException unused) {
            }
        }
        this.latencyHistory = new long[10];
    }

    public final long getPlaybackPositionUs() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long pausedAt = this.pausedAtNanos;
        // With a pause time set, the position is extrapolated, not read. Elapsed microseconds are
        // scaled by playbackSpeed, multiplied by frameSize, divided by one million and capped at
        // endFrames. For example, 500000 us at frameSize 48000 adds 24000 frames to resumeFrames.
        if (pausedAt != -9223372036854775807L) {
            long elapsedFrames = (app.util.Platform.scaleDuration((elapsedRealtime * 1000L) - pausedAt, this.playbackSpeed) * this.frameSize) / 1000000L;
            return Math.min(this.endFrames, this.resumeFrames + elapsedFrames);
        }
        // Queries the track at most once per 5 ms; within that window the cached value is returned
        // unchanged.
        if (elapsedRealtime - this.lastSampleTimeMs >= 5) {
            AudioTrack audioTrack = this.audioTrack;
            audioTrack.getClass();
            int playState = audioTrack.getPlayState();
            // State 1 is PLAYSTATE_STOPPED, and a stopped track leaves the cached position
            // untouched.
            if (playState != 1) {
                // The mask reads the int head as unsigned, so -1 becomes 4294967295.
                long position = 4294967295L & audioTrack.getPlaybackHeadPosition();
                if (this.needsPositionCorrection) {
                    if (playState == 2 && position == 0) {
                        this.latencyOffset = this.lastRawPosition;
                    }
                    position += this.latencyOffset;
                }
                // on older platforms a zero head position while playing counts as a stall and keeps the last position
                boolean stalled = false;
                if (app.util.Platform.sdkInt <= 29) {
                    if (position == 0 && this.lastRawPosition > 0 && playState == 3) {
                        if (this.stallStartMs == -9223372036854775807L) {
                            this.stallStartMs = elapsedRealtime;
                        }
                        stalled = true;
                    } else {
                        this.stallStartMs = -9223372036854775807L;
                    }
                }
                if (!stalled) {
                    // A smaller reading than the last is treated as a wrap. For example,
                    // 4294967000 followed by 200 raises wrapCount to 1.
                    if (this.lastRawPosition > position) {
                        this.wrapCount++;
                    }
                    this.lastRawPosition = position;
                }
            }
            this.lastSampleTimeMs = elapsedRealtime;
        }
        // With wrapCount 1 and lastRawPosition 200, this returns 4294967496.
        return this.lastRawPosition + (this.wrapCount << 32);
    }

    /**
     * Reports true when j is past the current position. With correction on, it is also true when
     * the track is paused (state 2) and reads zero. Each call can refresh the cached position.
     */
    public final boolean isPlaybackBehind(long j) {
        if (j > getPlaybackPositionUs()) {
            return true;
        }
        if (!this.needsPositionCorrection) {
            return false;
        }
        AudioTrack audioTrack = this.audioTrack;
        audioTrack.getClass();
        return audioTrack.getPlayState() == 2 && getPlaybackPositionUs() == 0;
    }

    /**
     * Wrap count, cached position, track and latency fields are kept.
     */
    public final void reset() {
        this.resetTime = 0L;
        this.sampleCount = 0;
        this.bufferCount = 0;
        this.startPosition = 0L;
        this.resetFrames = 0L;
        this.lastResetFrames = 0L;
        this.hasPendingStart = false;
    }
}
