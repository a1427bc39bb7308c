/*
 * Dagger component contract for MainActivity, with a MainContract.View2 bound by instance and
 * MainModule plus AppComponent supplying the rest of the graph.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.di.module.MainModule;
import com.selvavia.jxc.contract.MainContract;
import com.selvavia.jxc.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of the main screen.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = MainModule.class
)
public interface MainComponent {
  void inject(MainActivity activity);

  @Component.Builder
  interface MainComponentBuilder {
    @BindsInstance
    MainComponentBuilder view(MainContract.View2 view);

    MainComponentBuilder appComponent(AppComponent appComponent);

    /**
     * Throws IllegalStateException unless view and appComponent were both called before.
     */
    MainComponent build();
  }
}
