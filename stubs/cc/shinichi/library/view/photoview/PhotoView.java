// Stand-in for the preview library's PhotoView (not served): an image view with a zoom that a
// double tap toggles and the attacher's l0() puts back.
package cc.shinichi.library.view.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final Attacher attacher = new Attacher();
    private final GestureDetector detector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScaleX() > 1f ? 1f : 2f;
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public Attacher getAttacher() {
        return attacher;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public final class Attacher {
        /** Puts the zoom back to the whole picture. */
        public void l0() {
            setScaleX(1f);
            setScaleY(1f);
        }
    }
}
