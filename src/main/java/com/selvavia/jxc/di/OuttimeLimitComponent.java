/*
 * Dagger component interface that injects OuttimeLimitActivity from AppComponent's shared objects
 * and OuttimeLimitModule's bindings.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.contract.GoodsFilterContract;
import com.selvavia.jxc.di.module.OuttimeLimitModule;
import com.selvavia.jxc.mvp.ui.activity.OuttimeLimitActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component depending on AppComponent and wiring OuttimeLimitModule.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = OuttimeLimitModule.class
)
public interface OuttimeLimitComponent {
  void inject(OuttimeLimitActivity activity);

  @Component.Builder
  interface OuttimeLimitComponentBuilder {
    /**
     * The GoodsFilterContract.View2 passed here is bound as an instance, and both it and the
     * AppComponent must be supplied before build.
     */
    @BindsInstance
    OuttimeLimitComponentBuilder view(GoodsFilterContract.View2 view);

    OuttimeLimitComponentBuilder appComponent(AppComponent appComponent);

    OuttimeLimitComponent build();
  }
}
