/*
 * Declares the activity-scoped Dagger component for the register screen, built on AppComponent and
 * RegisterModule.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.RegisterContract;
import com.selvavia.jxc.di.module.RegisterModule;
import com.selvavia.jxc.mvp.ui.activity.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = RegisterModule.class
)
public interface RegisterComponent {
  /**
   * Fills the activity's injected fields from this graph.
   */
  void inject(RegisterActivity activity);

  @Component.Builder
  interface RegisterComponentBuilder {
    /**
     * The given view becomes a binding in the graph, usable by the module's providers and the
     * presenter.
     */
    @BindsInstance
    RegisterComponentBuilder view(RegisterContract.View2 view);

    RegisterComponentBuilder appComponent(AppComponent appComponent);

    RegisterComponent build();
  }
}
