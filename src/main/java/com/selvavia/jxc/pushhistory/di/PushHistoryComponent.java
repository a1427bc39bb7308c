/*
 * Activity-scoped component that injects PushHistoryActivity from PushHistoryModule and the
 * app-wide AppComponent. Its Builder needs both the view and the AppComponent before build().
 */
package com.selvavia.jxc.pushhistory.di;

import com.selvavia.jxc.mvp.contract.push.PushContract;
import com.selvavia.jxc.mvp.ui.activity.push.PushHistoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PushHistoryModule.class, dependencies = AppComponent.class)
public interface PushHistoryComponent {
    void inject(PushHistoryActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PushContract.View2 view);

        Builder appComponent(AppComponent appComponent);

        PushHistoryComponent build();
    }
}
