/*
 * Dagger component contract for ModifyDeptActivity, taking a DeptInfoContract.View2 and
 * AppComponent and injecting the activity from ModifyDeptModule.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.DeptInfoContract;
import com.selvavia.jxc.di.module.ModifyDeptModule;
import com.selvavia.jxc.mvp.ui.activity.ModifyDeptActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of the organisation screen, depending on AppComponent.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = ModifyDeptModule.class
)
public interface ModifyDeptActivityComponent {
  void inject(ModifyDeptActivity activity);

  @Component.Builder
  interface ModifyDeptActivityComponentBuilder {
    @BindsInstance
    ModifyDeptActivityComponentBuilder view(DeptInfoContract.View2 view);

    /**
     * Named initialize, not appComponent: Dagger matches dependency setters by parameter type, so
     * callers set the AppComponent through this method.
     */
    ModifyDeptActivityComponentBuilder initialize(AppComponent appComponent);

    ModifyDeptActivityComponent build();
  }
}
