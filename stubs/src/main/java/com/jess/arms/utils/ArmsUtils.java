// Stand-in for MVPArms' ArmsUtils (com.jess.arms.utils): the helpers the app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /** Starts from the top activity, or from the Application (as a new task) when none is left. */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // Only the layout manager is set here; MVPArms' ArmsUtils also calls setHasFixedSize(true)
        // on the view.
        recyclerView.setLayoutManager(layoutManager);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /** The AppComponent of the Application, which must implement App. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context application = context.getApplicationContext();
        if (!(application instanceof App)) {
            throw new IllegalStateException(application.getClass().getName() + " does not implement " + App.class.getName());
        }
        return ((App) application).getAppComponent();
    }
}
