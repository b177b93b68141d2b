// Replacement of the scalable video view library (not served): a TextureView that plays a raw
// video resource through Android's MediaPlayer, with the members the app calls.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer player;

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * Loads the video of a raw resource, replacing the one loaded before.
     */
    public void setRawData(int rawId) throws IOException {
        if (player == null) {
            player = new MediaPlayer();
            // Looping is always on here; the library leaves it off until setLooping(true).
            player.setLooping(true);
            if (isAvailable()) {
                player.setSurface(new Surface(getSurfaceTexture()));
            }
        } else {
            player.reset();
        }
        try (AssetFileDescriptor file = getResources().openRawResourceFd(rawId)) {
            player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        }
        // Prepared at once here; with the library, the caller prepares after setting the data,
        // through prepare() or prepareAsync().
        player.prepare();
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (player != null) {
            player.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
