/*
 * Declares the activity-scoped Dagger component for the request-history screen, built on
 * AppComponent and RequestHistoryModule.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.BuhuoContract;
import com.selvavia.jxc.di.module.RequestHistoryModule;
import com.selvavia.jxc.mvp.ui.activity.RequestHistoryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = RequestHistoryModule.class
)
public interface RequestHistoryComponent {
  /**
   * Fills the activity's injected fields, its presenter and AuthStore, from this graph.
   */
  void inject(RequestHistoryActivity activity);

  @Component.Builder
  interface RequestHistoryComponentBuilder {
    /**
     * Binds the given view into the graph so module providers can read it.
     */
    @BindsInstance
    RequestHistoryComponentBuilder view(BuhuoContract.View2 view);

    RequestHistoryComponentBuilder appComponent(AppComponent appComponent);

    RequestHistoryComponent build();
  }
}
