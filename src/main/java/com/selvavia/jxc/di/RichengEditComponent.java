/*
 * Declares the activity-scoped Dagger component for the Richeng edit screen, built on AppComponent
 * and RichengEditModule.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.WeatherContract;
import com.selvavia.jxc.di.module.RichengEditModule;
import com.selvavia.jxc.mvp.ui.activity.RichengEditActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = RichengEditModule.class
)
public interface RichengEditComponent {
  /**
   * Fills the activity's injected fields, its presenter and AuthStore, from this graph.
   */
  void inject(RichengEditActivity activity);

  @Component.Builder
  interface RichengEditComponentBuilder {
    /**
     * Binds the given view into the graph, where the module's providers read it.
     */
    @BindsInstance
    RichengEditComponentBuilder view(WeatherContract.View2 view);

    RichengEditComponentBuilder appComponent(AppComponent appComponent);

    RichengEditComponent build();
  }
}
