package com.selvavia.jxc.b.module;

import android.content.Context;

import com.selvavia.jxc.contract.TopicArticleContract;
import com.selvavia.jxc.mvp.model.TopicModel;
import com.jess.arms.di.scope.ActivityScope;

/**
 * Binds TopicModel as the TopicArticleContract model; Context comes from the view's activity.
 */
@f.h_2
public abstract class TopicModule {

  @f.a
  abstract TopicArticleContract.Model bindTopicModel(TopicModel model);

  @ActivityScope
  @f.i_2
  static Context provideContext(TopicArticleContract.View2 view) {
    // Activity-scoped, one Context per component.
    return view.currentActivity();
  }

}
