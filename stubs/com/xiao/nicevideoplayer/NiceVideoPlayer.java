// Stand-in for the video library's player view (not served): plays the url through Android's
// MediaPlayer on a SurfaceView; b() tells whether it is full screen, c() leaves full screen.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private final SurfaceView surface;
    private String url;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;
    private boolean fullScreen;
    private int normalWidth;
    private int normalHeight;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(-1, -1));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mediaPlayer != null) mediaPlayer.setDisplay(null);
            }
        });
    }

    /**
     * The type is ignored, and playback always goes through Android's MediaPlayer; in the library,
     * this setting chooses between its IjkPlayer engine and the native MediaPlayer.
     */
    public void setPlayerType(int type) {
    }

    /** Sets the video to play and its request headers. */
    public void l(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        addView(controller, new LayoutParams(-1, -1));
        controller.fullScreen.setOnClickListener(v -> {
            if (fullScreen) c(); else enterFullScreen();
        });
    }

    public void start() {
        f_2.a().setCurrent(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            release();
        }
    }

    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void enterFullScreen() {
        if (fullScreen) return;
        ViewGroup.LayoutParams params = getLayoutParams();
        normalWidth = params.width;
        normalHeight = params.height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        fullScreen = true;
    }

    /** Whether the player is full screen. */
    public boolean b() {
        return fullScreen;
    }

    /** Leaves full screen. */
    public boolean c() {
        if (!fullScreen) return false;
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = normalWidth;
        params.height = normalHeight;
        setLayoutParams(params);
        ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        fullScreen = false;
        return true;
    }
}
