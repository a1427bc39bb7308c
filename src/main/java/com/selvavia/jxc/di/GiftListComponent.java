/*
 * Dagger component for the gift list activity, taking a GiftContract.View2 and the AppComponent
 * dependency and injecting the activity from GiftListModule.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.GiftContract;
import com.selvavia.jxc.di.module.GiftListModule;
import com.selvavia.jxc.mvp.ui.activity.GiftListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring GiftListModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = GiftListModule.class
)
public interface GiftListComponent {
  void inject(GiftListActivity activity);

  @Component.Builder
  interface GiftListComponentBuilder {
    @BindsInstance
    GiftListComponentBuilder view(GiftContract.View2 view);

    GiftListComponentBuilder appComponent(AppComponent appComponent);

    GiftListComponent build();
  }
}
