/*
 * Binds TopicArticleContract.Model to TopicModel so injections of the interface receive that
 * class, and provides the TopicArticleContract view's current activity as an activity-scoped
 * Context.
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.TopicArticleContract;
import com.selvavia.jxc.mvp.model.TopicModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class TopicModule {

  @Binds
  abstract TopicArticleContract.Model bindTopicModel(TopicModel model);

  @ActivityScope
  @Provides
  static Context provideContext(TopicArticleContract.View2 view) {
    return view.currentActivity();
  }

}
