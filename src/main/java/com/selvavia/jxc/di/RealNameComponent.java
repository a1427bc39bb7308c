/*
 * Dagger component interface whose inject method fills RealNameActivity's @Inject members from
 * RealNameModule and AppComponent.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.RealNameContract;
import com.selvavia.jxc.di.module.RealNameModule;
import com.selvavia.jxc.mvp.ui.activity.RealNameActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of the real-name screen, depending on AppComponent.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = RealNameModule.class
)
public interface RealNameComponent {
  void inject(RealNameActivity activity);

  @Component.Builder
  interface RealNameComponentBuilder {
    /**
     * Binds the RealNameContract.View2 instance so RealNameModule's providers can use it; build
     * needs both it and the AppComponent.
     */
    @BindsInstance
    RealNameComponentBuilder view(RealNameContract.View2 view);

    RealNameComponentBuilder appComponent(AppComponent appComponent);

    RealNameComponent build();
  }
}
