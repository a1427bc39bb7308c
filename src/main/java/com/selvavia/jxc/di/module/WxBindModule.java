/*
 * Binds WxBindModel as AccountContract.Model and exposes the view's current activity as the scoped
 * Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.AccountContract;
import com.selvavia.jxc.mvp.model.WxBindModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class WxBindModule {

  @Binds
  abstract AccountContract.Model bindWxBindModel(WxBindModel model);

  @ActivityScope
  @Provides
  static Context provideContext(AccountContract.View2 view) {
    // Under @ActivityScope, the first activity returned is reused for the component's lifetime.
    return view.currentActivity();
  }
}
