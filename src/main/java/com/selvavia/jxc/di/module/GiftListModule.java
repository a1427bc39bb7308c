/*
 * Binds GiftListModel as GiftContract.Model and exposes the view's activity as the Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.GiftContract;
import com.selvavia.jxc.mvp.model.GiftListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class GiftListModule {
  
  @Binds
  abstract GiftContract.Model bindGiftListModel(GiftListModel model);

  @ActivityScope
  @Provides
  static Context provideContext(GiftContract.View2 view) {
    // Under @ActivityScope this value is reused within the component.
    return view.currentActivity();
  }
}
