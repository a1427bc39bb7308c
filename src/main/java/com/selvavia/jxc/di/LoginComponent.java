/*
 * Dagger component contract for LoginActivity, taking a LoginContract.View2 and AppComponent;
 * LoginComponentImpl implements it, and its create() returns the builder.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.LoginContract;
import com.selvavia.jxc.di.module.LoginModule;
import com.selvavia.jxc.mvp.ui.activity.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of the login screen, depending on AppComponent.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = LoginModule.class
)
public interface LoginComponent {
  /**
   * LoginComponentImpl's version sets the presenter, RxPermissions and dialog helper on the
   * activity.
   */
  void inject(LoginActivity activity);

  @Component.Builder
  interface LoginComponentBuilder {
    @BindsInstance
    LoginComponentBuilder view(LoginContract.View2 view);

    LoginComponentBuilder appComponent(AppComponent appComponent);

    LoginComponent build();
  }
}
