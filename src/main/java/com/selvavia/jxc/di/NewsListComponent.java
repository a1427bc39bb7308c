/*
 * Dagger component interface for NewsListActivity that combines AppComponent's objects with
 * NewsListModule's bindings; inject fills the activity's @Inject members.
 */
package com.selvavia.jxc.di;

import com.selvavia.jxc.di.module.NewsListModule;
import com.selvavia.jxc.contract.ArticleContract;
import com.selvavia.jxc.mvp.ui.activity.NewsListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of the news and article list screen.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = NewsListModule.class
)
public interface NewsListComponent {
  void inject(NewsListActivity activity);

  @Component.Builder
  interface NewsListComponentBuilder {
    /**
     * Binds the given ArticleContract.View2 as an instance, so NewsListModule's providers can
     * depend on the view.
     */
    @BindsInstance
    NewsListComponentBuilder view(ArticleContract.View2 view);

    NewsListComponentBuilder appComponent(AppComponent appComponent);

    NewsListComponent build();
  }
}
