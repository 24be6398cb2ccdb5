package poster.make.software;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.ConfigServer;
import poster.make.software.base2.AdBaseActivity;
import poster.make.software.base2.AdConfig;
import poster.make.software.util.ImageCache;

/** Shared steps of the tests: the stand-in backend, the app's static state, pictures, waiting. */
public final class TestSupport {
    private static ConfigServer server;

    public static synchronized ConfigServer server() throws IOException {
        if (server == null) server = ConfigServer.start(18080);
        server.down = false;
        server.requests.clear();
        return server;
    }

    /** Puts the process-wide ad and image state back to how a fresh process starts. */
    public static void resetApp() {
        AdConfig.adsOff = false;
        AdConfig.adsEnabled = true;
        AdConfig.splashAdEnabled = true;
        AdConfig.adMode = 1;
        AdConfig.setAppId("1");
        AdConfig.setNativeCodeId("");
        AdBaseActivity.pendingAdClassName = null;
        AdBaseActivity.showAdPrompt = true;
        AdBaseActivity.adIntervalMillis = 60L * 60 * 1000;
        AdBaseActivity.lastAdShowTime = 0;
        ImageCache.firstBitmap = null;
        ImageCache.secondBitmap = null;
        g.e.a.k.b.c.a = (App) RuntimeEnvironment.getApplication();
        // Screens of earlier tests stay registered on the process-wide bus; a fresh process has none.
        try {
            java.lang.reflect.Field subscribers = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(org.greenrobot.eventbus.EventBus.getDefault())).keySet())) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and the clock) until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in time");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The next activity the app started, or fails. */
    public static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        return intent;
    }

    /** Opens page index of the main screen and returns its fragment. */
    public static <T extends androidx.fragment.app.Fragment> T page(MainActivity main, int index, Class<T> type) {
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.pager)).setCurrentItem(index, false);
        idle();
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName() + " on the main screen");
    }

    /** Clicks the view the way a tap does and lets the main looper run what it posted. */
    public static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** The item view at position, once the list has been laid out. */
    public static View item(RecyclerView list, int position) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under root that shows the text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the picker that the activity (or one of its fragments) opened with these files. */
    public static Intent answerPicker(Activity activity, String... paths) {
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        if (paths.length == 1) {
            data.setData(Uri.fromFile(new File(paths[0])));
        } else {
            ClipData clip = ClipData.newRawUri("pictures", Uri.fromFile(new File(paths[0])));
            for (int i = 1; i < paths.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
            data.setClipData(clip);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        idle();
        return request;
    }

    /** A width x height picture, left half red and right half blue, with a green top-left pixel. */
    public static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) bitmap.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
        }
        bitmap.setPixel(0, 0, Color.GREEN);
        return bitmap;
    }

    /** Writes a one-colour picture to a PNG file in the app's cache and returns its path. */
    public static String solidFile(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app().getCacheDir(), "solid_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Whether the latest dialog shows the text. */
    public static boolean dialogShows(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Sends a tap or drag to the view: down at the first point, moves through the others, up at the last. */
    public static void drag(View view, float... xy) {
        long time = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length - 2; i += 2) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        idle();
    }

    /** The activity the screen started for a result, or fails. */
    public static Intent nextStartedForResult(Activity activity) {
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null) throw new AssertionError("no activity was started for a result");
        return started.intent;
    }

    /** Writes a picture to a PNG file in the app's cache and returns its path. */
    public static String pictureFile(int width, int height) throws IOException {
        File file = new File(app().getCacheDir(), "picked_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(width, height).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
