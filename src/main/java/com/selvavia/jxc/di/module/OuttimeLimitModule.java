/*
 * Binds OuttimeLimitModel as GoodsFilterContract.Model and provides the view's activity as an
 * activity-scoped Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GoodsFilterContract;
import com.selvavia.jxc.mvp.model.OuttimeLimitModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class OuttimeLimitModule {

  @Binds
  abstract GoodsFilterContract.Model bindOuttimeLimitModel(OuttimeLimitModel model);

  @ActivityScope
  @Provides
  static Context provideContext(GoodsFilterContract.View2 view) {
    // The Context is the activity itself, so it lives only as long as that activity.
    return view.currentActivity();
  }
}
