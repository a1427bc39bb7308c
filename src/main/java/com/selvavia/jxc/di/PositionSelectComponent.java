/*
 * Dagger component interface for PositionSelectActivity whose graph merges PositionSelectModule's
 * bindings with the objects AppComponent exposes.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.ListDataContract;
import com.selvavia.jxc.di.module.PositionSelectModule;
import com.selvavia.jxc.mvp.ui.activity.PositionSelectActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of the province, city and district picker, depending on AppComponent.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = PositionSelectModule.class
)
public interface PositionSelectComponent {
  void inject(PositionSelectActivity activity);

  @Component.Builder
  interface PositionSelectComponentBuilder {
    /**
     * Binds the supplied ListDataContract.View2 into the graph, where PositionSelectModule's
     * providers can take it as a dependency; set it and appComponent before build.
     */
    @BindsInstance
    PositionSelectComponentBuilder view(ListDataContract.View2 view);

    PositionSelectComponentBuilder appComponent(AppComponent appComponent);

    PositionSelectComponent build();
  }
}
