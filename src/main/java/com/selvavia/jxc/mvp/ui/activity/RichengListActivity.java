/*
 * Shows a paged, pull-to-refresh list of schedule entries (RichengOutputBean) and opens the edit
 * screen for an existing entry or a new one. The presenter's loadList(isRefresh, offset) is driven
 * by the refresh layout's callbacks and by RichengSaveSuccessEvent. It answers through
 * showRichengList, which replaces or appends adapter data and then ends the matching spinner. The
 * adapter is created only in initList, which initData runs after the title is read, so
 * showRichengList ignores results that arrive before that. The activity registers with the default
 * EventBus in onCreate and unregisters in onDestroy.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.RichengSaveSuccessEvent;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.RichengContract;
import com.selvavia.jxc.di.RichengListActivityComponentImpl;
import com.selvavia.jxc.mvp.model.entity.jxc.RichengOutputBean;
import com.selvavia.jxc.mvp.presenter.RichengListPresenter;
import com.selvavia.jxc.mvp.ui.adapter.RichengListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RichengListActivity extends BaseActivity<RichengListPresenter>
    implements RichengContract.View2 {

  /**
   * Extra key for the screen title; createIntent writes it and initData reads it, either from a
   * saved state or from the launch intent.
   */
  public static final String EXTRA_TITLE_KEY = "EXTRA_TITLE";

  @Inject
  AuthStore userSession;

  @BindView(R.id.erlContainer)
  EasyRefreshLayout erlContent;

  @BindView(R.id.rvList)
  RecyclerView rvList;

  @BindView(R.id.iv_toobar_add)
  ImageView toolbarAdd;

  private RichengListAdapter adapter;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the DI component with this activity as the view and injects its @Inject fields, such
    // as userSession; this has to happen before initData or the event handler use them.
    RichengListActivityComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_richeng_list;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    StatusBarUtils.setTranslucentStatus(this);
    StatusBarUtils.applyStatusBarStyle(this);
    toolbarAdd.setVisibility(View.VISIBLE);
    // A saved state that holds the title is read in place of the launch intent's extras. Any
    // other or absent one falls back to the intent.
    Bundle extras = savedInstanceState != null && savedInstanceState.containsKey(EXTRA_TITLE_KEY) ?
        savedInstanceState : null;
    if (extras == null) {
      extras = getIntent().getExtras();
    }
    // With extras in neither source, a toast is shown and the activity closes before initList
    // runs, so adapter stays null.
    if (extras == null) {
      CommonUtils.showToast(this, "数据错误");
      finish();
      return;
    }
    setTitle(extras.getString(EXTRA_TITLE_KEY));
    // Any exception while building the list is shown as a toast instead of crashing, and the
    // screen then has no working list.
    try {
      initList();
    }
    catch (Exception e) {
      showMessage("应用程序错误：未配置模板");
    }
  }

  private void initList() {
    adapter = new RichengListAdapter();

    LinearLayoutManager layoutManager =
        new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    ArmsUtils.configRecyclerView(rvList, layoutManager);
    rvList.setAdapter(adapter);
    // A tap opens the edit screen for the tapped entry's id under an edit title; newIntent may
    // return null, and then nothing starts.
    adapter.setOnItemClickListener(new ItemClickListener() {
      @Override
      protected void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        RichengOutputBean item = (RichengOutputBean) adapter1.getData().get(position);
        Intent intent = RichengEditActivity.newIntent(RichengListActivity.this, "编辑日程", item.getId());
        if (intent != null) {
          ArmsUtils.startActivity(intent);
        }
      }
    });

    erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
      @Override
      public void onLoadMore() {
        // The offset is the number of rows already shown, so with 20 rows loaded the next page is
        // requested from 20.
        mPresenter.loadList(false, adapter.getData().size());
      }

      @Override
      public void onRefreshing() {
        // A pull to refresh reloads from offset 0, and showRichengList then replaces the data
        // instead of appending.
        mPresenter.loadList(true, 0);
      }
    });
  }

  @OnClick({R.id.iv_toobar_add})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_toobar_add:
        // Passes a null id under a new-entry title; as with editing, nothing starts if newIntent
        // returns null.
        Intent intent = RichengEditActivity.newIntent(this, "新建日程", null);
        if (intent != null) {
          ArmsUtils.startActivity(intent);
        }
        break;
      default:
    }
  }

  @Override
  public void showLoading() {
    erlContent.setRefreshing(true);
  }

  /**
   * Ends whichever indicator is active, so the same call works after both refresh and load-more
   * requests.
   */
  @Override
  public void hideLoading() {
    if (erlContent.isRefreshing()) {
      erlContent.refreshComplete();
    }
    if (erlContent.isLoading()) {
      erlContent.loadMoreComplete();
    }
  }

  @Override
  public void showMessage(@NonNull String message) {
    Preconditions.checkNotNull(message);
    CommonUtils.showToast(this, message);
  }

  @Override
  public void launchActivity(@NonNull Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  @Override
  public void killMyself() {
    finish();
  }

  /**
   * Builds the launch intent with the title that initData reads; a launch with no extras at all
   * closes the screen at once.
   */
  public static Intent createIntent(Context ctx, String title) {
    Intent intent = new Intent(ctx, RichengListActivity.class);
    intent.putExtra(EXTRA_TITLE_KEY, title);
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The isRegistered check keeps a second register call from reaching EventBus, which rejects a
    // subscriber that is already registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Runs on the main thread after an entry is saved elsewhere, and reloads from offset 0 only when
   * a presenter exists and the session is logged in.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRichengSaveSuccessEvent(RichengSaveSuccessEvent event) {
    if (mPresenter != null) {
      timber.log.Timber.d("==========日程列表窗口收到 RichengSaveSuccessEvent");
      if (userSession.hasLogin()) {
        mPresenter.loadList(true, 0);
      }
    }
  }

  @Override
  public void showRichengList(List<RichengOutputBean> list, boolean isRefresh) {
    // Results that arrive before initList created the adapter, or after setup closed the screen,
    // are dropped.
    if (adapter == null) {
      return;
    }
    // A refresh replaces the rows and stops the refresh spinner; otherwise the page is appended
    // and the load-more footer is stopped.
    if (isRefresh) {
      erlContent.refreshComplete();
      adapter.setNewData(list);
    }
    else {
      erlContent.loadMoreComplete();
      adapter.addData(list);
    }
    // The shared empty layout is attached only when no rows remain after the update.
    if (adapter.getItemCount() == 0) {
      adapter.setEmptyView(R.layout.include_common_empty, rvList);
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public Activity currentActivity() {
    return this;
  }

  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
  }
}
