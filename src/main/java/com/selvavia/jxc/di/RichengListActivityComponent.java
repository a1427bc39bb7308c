/*
 * Dagger component interface for RichengListActivity that merges RichengListModule's bindings with
 * AppComponent's objects; RichengListActivityComponentImpl implements it and its builder.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.RichengContract;
import com.selvavia.jxc.di.module.RichengListModule;
import com.selvavia.jxc.mvp.ui.activity.RichengListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring RichengListModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = RichengListModule.class
)
public interface RichengListActivityComponent {
  void inject(RichengListActivity activity);

  @Component.Builder
  interface RichengListActivityComponentBuilder {
    /**
     * The RichengContract.View2 passed here is bound as an instance, and it and the AppComponent
     * must both be set or build fails.
     */
    @BindsInstance
    RichengListActivityComponentBuilder view(RichengContract.View2 view);

    RichengListActivityComponentBuilder appComponent(AppComponent appComponent);

    RichengListActivityComponent build();
  }
}
