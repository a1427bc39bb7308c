package com.selvavia.jxc.b.module;

import android.content.Context;

import com.selvavia.jxc.contract.RichengContract;
import com.selvavia.jxc.mvp.model.RichengListModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Binds RichengListModel as the RichengContract model; Context comes from the view's activity.
 */
@f.h_2
public abstract class RichengListModule {

  @f.a
  abstract RichengContract.Model bindRichengListModel(RichengListModel model);

  @ActivityScope
  @f.i_2
  static Context provideContext(RichengContract.View2 view) {
    // Activity-scoped, so one Context per component instance.
    return view.currentActivity();
  }

}
