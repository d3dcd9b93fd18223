/*
 * Plays one audio file at a time through a single shared MediaPlayer, held by a singleton that is
 * created on first use, and runs a caller-supplied AnimationDrawable alongside it. play resets the
 * player, sets the file path and prepares asynchronously. The prepared callback starts playback.
 * The completion and error callbacks tear the player down, stop the animation and set the stored
 * ImageView back to the record-play drawable. stopMediaPlayer releases the player and sets it to
 * null, so the next play builds a fresh one. The query methods return 0 or false once the player
 * is gone.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.ImageView;

import com.teldeto.R;

import java.io.IOException;

public class MediaPlayerUtils {
    private ImageView mImageView = null;
    private AnimationDrawable animationDrawable;
    private MediaPlayerUtils() {
        mMediaPlayer = new MediaPlayer();
    }

    private static MediaPlayerUtils mMediaPlayUtils;
    private MediaPlayer mMediaPlayer;

    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
        }
    }

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static MediaPlayerUtils getInstance() {
        if (mMediaPlayUtils == null) {
            mMediaPlayUtils = new MediaPlayerUtils();
        }
        return mMediaPlayUtils;
    }

    public void setImageView(ImageView imageView) {
        mImageView = imageView;
    }


    public void play(final Context context, String filePath, final AnimationDrawable animationDrawable) {
        Log.d("MediaPlayerUtils", "录音文件路径" + filePath);
        // The player is null after stopMediaPlayer or releaseMediaPlayer has run, for example
        // after the previous file completed, so a new one is built here.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        this.animationDrawable = animationDrawable;

        try {
            Log.d("teldetoEnterprisep", "--------path-" + filePath);
            if (mMediaPlayer != null) {
                // reset returns the player to the idle state, which setDataSource requires when a
                // file was loaded before.
                mMediaPlayer.reset(); // 恢复到未初始化的状态
            }

            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.d("MediaPlayerUtils", "录音文件准备");
                    if (mMediaPlayer != null) {
                        mMediaPlayer.start();
                    }
                }
            });
            // This replaces any listener set earlier through setPlayOnCompleteListener for this
            // playback.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d("MediaPlayerUtils", "录音文件完成");
                    stopMediaPlayer();
                    animationDrawable.stop();
                    if (mImageView != null) {
                        mImageView.setImageResource(R.drawable.anim_record_play);
                    }
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.d("MediaPlayerUtils", "录音文件出错");
                    stopMediaPlayer();
                    animationDrawable.stop();
                    if (mImageView != null) {
                        mImageView.setImageResource(R.drawable.anim_record_play);
                    }
                    // Returning false would let the framework go on to the completion listener,
                    // but stopMediaPlayer has already cleared it.
                    return false;
                }
            });
            // This returns at once; playback begins only when onPrepared fires, and a failed
            // preparation reaches onError rather than the catch below.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            MSToast.show(context, "文件异常");
            animationDrawable.stop();
        }
    }

    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    public void stopMediaPlayer() {
        if (mMediaPlayer != null) {
            // Clearing the listeners first means the player being released runs none of this
            // class's prepared or completion callbacks.
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.setOnCompletionListener(null);
            try {
                // stop throws IllegalStateException in states such as idle or error; catching it
                // lets release still run.
                mMediaPlayer.stop();
            } catch (IllegalStateException e) {

            }
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
    }

    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void stop() {
        // Calling stop on a paused player is skipped, because isPlaying is false while paused.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    public int getCurrentPosition() {
        // While paused or prepared-but-not-started this returns 0, not the real position.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            return mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public int getDutation() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            return mMediaPlayer.getDuration();
        }
        return 0;
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }
}
