/*
 * Plays one audio source at a time through a single MediaPlayer held in a field. playAudio
 * replaces any earlier player and sets the source from a file path or a parsed Uri. It then
 * prepares asynchronously, so playback starts in the prepared callback. Pause, resume and stop act
 * on whichever player is current and do nothing when there is none. stopAudio releases the player,
 * so playAudio must be called again afterwards.
 */
package libs.audioplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * 最简 Android 音频播放器
 */
public class AudioPlayer {
    private final Context context;
    private MediaPlayer mediaPlayer;

    public AudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * 播放音频（支持文件路径或 Uri）
     */
    public void playAudio(String audioUriOrPath, boolean isFilePath) {
        // The previous player is released before a new one is built, so its resources are freed
        // before the field is overwritten.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = new MediaPlayer();
        try {
            if (isFilePath) {
                // 文件路径
                mediaPlayer.setDataSource(audioUriOrPath);
            } else {
                // Uri
                mediaPlayer.setDataSource(context, Uri.parse(audioUriOrPath));
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                Log.d("AudioPlayer", "播放准备完成");
                mediaPlayer.start();
            });
            mediaPlayer.setOnCompletionListener(mp -> Log.d("AudioPlayer", "播放完成"));
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e("AudioPlayer", "播放错误：what=" + what + ", extra=" + extra);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            });
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                Log.d("AudioPlayer", "缓冲进度：" + percent + "%");
            });
        } catch (Exception e) {
            Log.e("AudioPlayer", "播放出错", e);
            // The broken player is not kept, so later pause, resume or stop calls are no-ops.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 暂停播放
     */
    public void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            Log.d("AudioPlayer", "暂停播放");
        }
    }

    /**
     * 恢复播放
     */
    public void resumeAudio() {
        // A paused player is not playing, so start() continues from where pauseAudio stopped it.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            Log.d("AudioPlayer", "恢复播放");
        }
    }

    /**
     * 停止播放
     */
    public void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            Log.d("AudioPlayer", "停止播放");
        }
    }
}
