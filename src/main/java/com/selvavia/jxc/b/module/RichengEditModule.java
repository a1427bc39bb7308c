package com.selvavia.jxc.b.module;

import android.content.Context;

import com.selvavia.jxc.contract.WeatherContract;
import com.selvavia.jxc.mvp.model.RichengEditModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Binds RichengEditModel as the WeatherContract model; Context comes from the view's activity.
 */
@f.h_2
public abstract class RichengEditModule {

  @f.a
  abstract WeatherContract.Model bindRichengEditModel(RichengEditModel model);

  @ActivityScope
  @f.i_2
  static Context provideContext(WeatherContract.View2 view) {
    // Activity-scoped, so one Context per component instance.
    return view.currentActivity();
  }

}
