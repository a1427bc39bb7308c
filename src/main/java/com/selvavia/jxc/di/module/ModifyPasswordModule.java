/*
 * Binds ModifyPasswordModel as SimpleRequestContract.Model and provides the view's current
 * activity as the scoped Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.SimpleRequestContract;
import com.selvavia.jxc.mvp.model.ModifyPasswordModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class ModifyPasswordModule {

  @Binds
  abstract SimpleRequestContract.Model bindModifyPasswordModel(ModifyPasswordModel model);

  @ActivityScope
  @Provides
  static Context provideContext(SimpleRequestContract.View2 view) {
    // @ActivityScope makes a component hand out this same activity for every request.
    return view.currentActivity();
  }
}
