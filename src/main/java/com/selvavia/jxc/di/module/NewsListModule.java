/*
 * Wires ArticleContract: NewsListModel is the Model, and the Context comes from the view's
 * currentActivity().
 */
package com.selvavia.jxc.di.module;

import android.content.Context;

import com.selvavia.jxc.contract.ArticleContract;
import com.selvavia.jxc.mvp.model.NewsListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class NewsListModule {

  @Binds
  abstract ArticleContract.Model bindNewsListModel(NewsListModel model);

  @ActivityScope
  @Provides
  static Context provideContext(ArticleContract.View2 view) {
    // With @ActivityScope, one component instance keeps one Context.
    return view.currentActivity();
  }
}
