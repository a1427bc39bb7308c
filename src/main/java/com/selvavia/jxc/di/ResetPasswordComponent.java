/*
 * Declares the activity-scoped Dagger component for the password-reset screen, built on
 * AppComponent and ResetPasswordModule.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.PasswordContract;
import com.selvavia.jxc.di.module.ResetPasswordModule;
import com.selvavia.jxc.mvp.ui.activity.ResetPasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = ResetPasswordModule.class
)
public interface ResetPasswordComponent {
  /**
   * Fills the activity's injected fields, its presenter and DialogManager, from this graph.
   */
  void inject(ResetPasswordActivity activity);

  @Component.Builder
  interface ResetPasswordComponentBuilder {
    /**
     * Binds the given view into the graph so module providers can read it.
     */
    @BindsInstance
    ResetPasswordComponentBuilder view(PasswordContract.View2 view);

    ResetPasswordComponentBuilder appComponent(AppComponent appComponent);

    ResetPasswordComponent build();
  }
}
