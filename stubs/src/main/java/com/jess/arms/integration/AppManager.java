// Stand-in for MVPArms' AppManager (com.jess.arms.integration): the stack of the app's live
// activities, filled through the Application's activity callbacks; starts screens from the top one,
// or from the Application when none is left, and finishes them all.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final AppManager APP_MANAGER = new AppManager();

    private final List<Activity> activities = new ArrayList<>();
    private Application application;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return APP_MANAGER;
    }

    /** Tracks the activities of this Application from now on (a new Application starts afresh). */
    public synchronized void init(Application application) {
        if (this.application == application) {
            return;
        }
        this.application = application;
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (AppManager.this) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (AppManager.this) {
                    activities.remove(activity);
                }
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
        });
    }

    /** The most recently created activity that is not finishing, or null. */
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    public void startActivity(Intent intent) {
        Context context = context();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(context(), activityClass));
    }

    /** The top activity, else the Application. */
    private Context context() {
        Activity top = getTopActivity();
        if (top != null) {
            return top;
        }
        if (application == null) {
            throw new IllegalStateException("No Application yet: make the AppComponent first");
        }
        return application;
    }

    /** Finishes every live activity. */
    public void killAll() {
        List<Activity> live;
        synchronized (this) {
            live = new ArrayList<>(activities);
        }
        for (Activity activity : live) {
            activity.finish();
        }
    }
}
