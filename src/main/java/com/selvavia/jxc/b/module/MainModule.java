package com.selvavia.jxc.b.module;

import android.content.Context;

import com.selvavia.jxc.contract.MainContract;
import com.selvavia.jxc.mvp.model.MainModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Binds MainModel and exposes the main view's activity as Context.
 */
@f.h_2
public abstract class MainModule {

  @f.a
  abstract MainContract.Model bindMainModel(MainModel model);

  @ActivityScope
  @f.i_2
  static Context provideContext(MainContract.View2 view) {
    // Activity-scoped, so one Context per component.
    return view.currentActivity();
  }

}
