/*
 * Dagger component for the glass order activity: the builder takes a GlassOrderContract.View2 and
 * AppComponent, then inject fills the activity using GlassOrderModule.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.GlassOrderContract;
import com.selvavia.jxc.di.module.GlassOrderModule;
import com.selvavia.jxc.mvp.ui.activity.GlassOrderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring GlassOrderModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = GlassOrderModule.class
)
public interface GlassOrderComponent {
  /**
   * Members come from GlassOrderModule, the bound view or AppComponent's exposed methods;
   * injecting a second activity with the same component reuses its scoped instances.
   */
  void inject(GlassOrderActivity activity);

  @Component.Builder
  interface GlassOrderComponentBuilder {
    @BindsInstance
    GlassOrderComponentBuilder view(GlassOrderContract.View2 view);

    GlassOrderComponentBuilder appComponent(AppComponent appComponent);

    GlassOrderComponent build();
  }
}
