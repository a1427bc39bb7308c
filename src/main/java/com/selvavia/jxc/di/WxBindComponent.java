package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.AccountContract;
import com.selvavia.jxc.di.module.WxBindModule;
import com.selvavia.jxc.mvp.ui.activity.WxBindActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of the WeChat binding screen, depending on AppComponent.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = WxBindModule.class
)
public interface WxBindComponent {
  void inject(WxBindActivity activity);

  @Component.Builder
  interface WxBindComponentBuilder {
    /**
     * The view is bound as AccountContract.View2. build() throws IllegalStateException if it or
     * appComponent is unset.
     */
    @BindsInstance
    WxBindComponentBuilder view(AccountContract.View2 view);

    WxBindComponentBuilder appComponent(AppComponent appComponent);

    WxBindComponent build();
  }
}
