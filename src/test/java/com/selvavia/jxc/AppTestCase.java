package com.selvavia.jxc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selvavia.jxc.app.GlobalConfiguration;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.DataCipher;
import com.selvavia.jxc.backend.JxcBackend;
import com.selvavia.jxc.mvp.model.LoginModelFactory;
import com.selvavia.jxc.mvp.model.entity.User;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as Android starts it (the manifest's Application, its screens as the app opens them)
 * against the backend stand-in on 127.0.0.1. Requests run on the calling thread so that a test can
 * follow a job step by step. The screens a test opened are destroyed after it, as Android would: a
 * screen left alive stays on the app-wide EventBus and answers the next test's events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected JxcBackend backend;
    protected Application app;
    /**
     * Screens created and not yet destroyed, in creation order. stopBackend destroys what is left.
     */
    private final List<Activity> created = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        backend = new JxcBackend();
        // Set before any screen or request of this test reads the base address.
        System.setProperty(GlobalConfiguration.BASE_URL_PROPERTY, backend.start());
        // trampoline runs io() work on the calling thread, so a request is done before the call
        // that started it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        // Granted up front so no screen stops at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
        // The tracker fills and empties created for this test's screens.
        app.registerActivityLifecycleCallbacks(new ScreenTracker());
    }

    @After
    public void stopBackend() throws IOException {
        // Iterates a copy because onActivityDestroyed removes from created during the loop.
        for (Activity activity : new ArrayList<>(created)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
        // Reset only after the screens are destroyed, so work they start while being destroyed
        // still runs on the calling thread.
        RxJavaPlugins.reset();
        // Cleared so the next test reads only its own backend's address.
        System.clearProperty(GlobalConfiguration.BASE_URL_PROPERTY);
        backend.stop();
    }

    protected AppComponent appComponent() {
        return ArmsUtils.obtainAppComponentFromContext(app);
    }

    /** An address on the backend stand-in, where the app's fixed server addresses now point. */
    protected static String server(String path) {
        // The path is appended as given, with no separator added.
        return System.getProperty(GlobalConfiguration.BASE_URL_PROPERTY) + path;
    }

    /** Logs the demo user in through the app's own login model and session store, as LoginPresenter does. */
    protected User login() {
        // The same key goes to the login request and into AuthStore with the user.
        String key = DataCipher.generateKey();
        AppComponent component = appComponent();
        User user = LoginModelFactory.create(component::repositoryManager, component::gson, component::application)
                .get().loginByAccount("demo", "demo123", key).blockingFirst().getData();
        new AuthStore(app).saveUser(user, key);
        return user;
    }

    /** Starts a screen as Android does (create, start, resume) and lets its first work finish. */
    protected <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() runs create, start, resume and makes the window visible. idle then runs what
        // those posted.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected <A extends Activity> A open(Class<A> screen) {
        return open(screen, new Intent(app, screen));
    }

    /** The screen the app asked to start last (from any activity or the Application), now started. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A next() {
        // getNextStartedActivity removes the intent it returns, so each started screen is opened
        // once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // An intent without a component names no class to open.
        if (intent == null || intent.getComponent() == null) {
            throw new AssertionError("no screen was started: " + intent);
        }
        try {
            // Opened with the intent the app sent, so its extras and data reach the screen.
            return (A) open((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main thread (delayed work runs). */
    protected static void wait(int milliseconds) {
        // idleFor moves the main looper's clock forward, so delayed posts and countdowns run.
        shadowOf(Looper.getMainLooper()).idleFor(milliseconds, TimeUnit.MILLISECONDS);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the text as a user does: the first shown view with exactly this text that a tap reaches, on the
     * nearest view around it that answers a click, or its row in a list.
     */
    protected static void tap(View root, String text) {
        if (!tap(root, text, root)) {
            throw new AssertionError("nothing to tap shows '" + text + "' in " + texts(root));
        }
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth first in child order. A view that is not VISIBLE hides its whole subtree.
     */
    private static boolean tap(View view, String text, View root) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // Walks from the text up to root, excluding root. The first view with a click listener
            // is clicked, and if none comes first, the row whose parent is an AdapterView gets an
            // item click. When neither is found, the search goes on.
            for (View target = view; target != root; target = (View) target.getParent()) {
                if (target.hasOnClickListeners()) {
                    click(target);
                    return true;
                }
                if (target.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    // The row's adapter position, so the item click carries the same position and
                    // id as a real tap.
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                    idle();
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text, root)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger put down at fromY, moved in ten steps to toY and lifted. */
    protected static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // One finger at the view's horizontal centre, with events 10 ms apart and the lift at 110
        // ms. Move i goes to fromY + (toY - fromY) * i / 10, e.g. from 100 to 600: 150, 200, …,
        // 600.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    /** The texts the user sees on a screen, in layout order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        // Views that are not VISIBLE are left out with everything inside them. Empty texts are
        // skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private class ScreenTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Every screen created in the app is tracked, including ones the app starts itself.
            created.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removed here so stopBackend does not destroy a screen twice.
            created.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
