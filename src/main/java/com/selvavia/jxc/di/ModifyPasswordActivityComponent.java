/*
 * Dagger component contract for ModifyPasswordActivity, whose view is bound as
 * SimpleRequestContract.View2, with ModifyPasswordModule and AppComponent supplying the other
 * bindings.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.SimpleRequestContract;
import com.selvavia.jxc.di.module.ModifyPasswordModule;
import com.selvavia.jxc.mvp.ui.activity.ModifyPasswordActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of the change-password screen, depending on AppComponent.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = ModifyPasswordModule.class
)
public interface ModifyPasswordActivityComponent {
  void inject(ModifyPasswordActivity activity);

  @Component.Builder
  interface ModifyPasswordActivityComponentBuilder {
    @BindsInstance
    ModifyPasswordActivityComponentBuilder view(SimpleRequestContract.View2 view);

    /**
     * Sets the AppComponent dependency; Dagger recognises it by its parameter type, so the name
     * initialize works, and build fails with IllegalStateException if it was skipped.
     */
    ModifyPasswordActivityComponentBuilder initialize(AppComponent appComponent);

    ModifyPasswordActivityComponent build();
  }
}
