package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

/**
 * Stand-in for android-gif-drawable's GifDrawable, whose native decoder can't load on the JVM:
 * shows the GIF's first frame and keeps whether the animation runs, as the real one starts
 * running when it is made.
 */
public class GifDrawable extends BitmapDrawable implements Animatable {
    private boolean running = true;

    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    public void start() {
        running = true;
        invalidateSelf();
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
