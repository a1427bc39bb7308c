package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.StartupContract;
import com.selvavia.jxc.di.module.SplashModule;
import com.selvavia.jxc.mvp.ui.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of the splash screen, depending on AppComponent.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = SplashModule.class
)
public interface SplashActivityComponent {
  void inject(SplashActivity activity);

  @Component.Builder
  interface SplashActivityComponentBuilder {
    /**
     * The splash view is bound as the given instance. build() throws IllegalStateException if it
     * or appComponent is unset.
     */
    @BindsInstance
    SplashActivityComponentBuilder view(StartupContract.View2 view);

    SplashActivityComponentBuilder appComponent(AppComponent appComponent);

    SplashActivityComponent build();
  }
}
