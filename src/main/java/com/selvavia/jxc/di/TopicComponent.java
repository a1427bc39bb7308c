package com.selvavia.jxc.di;

import com.selvavia.jxc.di.module.TopicModule;
import com.selvavia.jxc.contract.TopicArticleContract;
import com.selvavia.jxc.mvp.ui.activity.TopicActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component of the topic screen.
 */
@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = TopicModule.class
)
public interface TopicComponent {
  void inject(TopicActivity activity);

  @Component.Builder
  interface TopicComponentBuilder {
    /**
     * The view is bound as the given instance. build() throws IllegalStateException if it or
     * appComponent is unset.
     */
    @BindsInstance
    TopicComponentBuilder view(TopicArticleContract.View2 view);

    TopicComponentBuilder appComponent(AppComponent appComponent);

    TopicComponent build();
  }
}
