/*
 * Contract for a media player, expressed with media3 types for audio attributes, track selection
 * and playback statistics. It covers play state, seeking, position and buffering queries, muting
 * and volume, release, and access to a PlayerView2. Progress, value and size changes reach callers
 * through the nested listener interfaces passed to the three setters. PlaybackEventListener is a
 * further callback set declared here for play, pause, stop, end and progress events.
 */
package app.player;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.TrackSelectionParameters;

import androidx.media3.exoplayer.analytics.PlaybackStats;

public interface PlayerControls {
    void setPlayWhenReady(boolean playWhenReady);

    /**
     * Same as setPlayWhenReady but also carries an int reason code.
     */
    void setPlayWhenReadyWithReason(boolean playWhenReady, int reason);

    void seekToPosition(long position);

    void seekTo(long positionMs);

    void prepareSource();

    long getDuration();

    boolean isReady();

    long getCurrentPosition();

    long getContentPosition();

    long getBufferedPosition();

    int getCurrentWindowIndex();

    int getPlaybackState();

    boolean isLoading();

    void setListener(PlaybackProgressListener listener);

    void setVolumeEnabled(boolean enabled);

    boolean hasNext();

    boolean isEnded();

    boolean isSeekable();

    void setValueChangeListener(ValueChangeListener listener);

    void setSizeChangeListener(SizeChangeListener listener);

    PlayerView2 getView();

    void skipTo(long position);

    void play();

    void pause();

    void release();

    void releaseKeepingSurface(boolean keepSurface);

    void setPlaying(boolean playing);

    void setMuted(boolean muted);

    void setAudioAttributes(AudioAttributes audioAttributes);

    boolean applyTrackSelection(TrackSelectionParameters trackSelectionParameters);

    PlaybackStats getStats();

    interface PlaybackEventListener {
        void onProgress(long current, long total);

        void onPlay();

        void onPause();

        void onStop();

        void onEnd();
    }

    interface PlaybackProgressListener {
        void onSeek(long seekTime, int actionType);

        void onBuffering();

        void onUpdate(long current, long total);

        void onPositionChanged(long position, int trigger);
    }

    interface ValueChangeListener {
        void onValueChanged(boolean value);
    }

    interface SizeChangeListener {
        void onSizeChanged(int width, int height);
    }
}
