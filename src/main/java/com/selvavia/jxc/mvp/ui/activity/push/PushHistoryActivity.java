/*
 * Shows a list of push messages that the user can refresh by pulling down or extend by scrolling
 * to load more. The component built in setupActivityComponent injects mPresenter and dataManager;
 * initData then sets up the status bar, the title and the list. Pull and load-more events ask the
 * presenter for a page, and the presenter returns it through showPushMessages, which either
 * replaces the adapter data or appends to it and ends the matching refresh indicator. Tapping an
 * item that has a web URL opens it in WebActivity.
 */
package com.selvavia.jxc.mvp.ui.activity.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.contract.push.PushContract;
import com.selvavia.jxc.pushhistory.di.PushHistoryComponentImpl;
import com.selvavia.jxc.mvp.model.entity.push.PushMessageOutputBean;
import com.selvavia.jxc.mvp.presenter.push.PushHistoryPresenter;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;
import com.selvavia.jxc.mvp.ui.adapter.PushMessageAdapter;
import com.selvavia.jxc.mvp.ui.view.RefreshHeaderView;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import javax.inject.Inject;

public class PushHistoryActivity extends BaseActivity<PushHistoryPresenter> implements PushContract.View2 {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.erlContainer)
    EasyRefreshLayout erlContainer;

    @Inject
    AuthStore dataManager;

    /**
     * Created in initList; showPushMessages returns early while it is null, so a page delivered
     * before the list is set up is dropped.
     */
    private PushMessageAdapter messageAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This layout must contain rvList and erlContainer, because the view binding looks both up
        // as required views.
        return R.layout.activity_push_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);
        setTitle("消息");
        initList();
    }

    private void initList() {
        messageAdapter = new PushMessageAdapter();
        // Items with an empty web URL ignore taps; otherwise the URL is expanded by
        // UrlUtils.getFullUrl and opened in WebActivity, with the item's message passed as the
        // second argument.
        messageAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PushMessageOutputBean item = messageAdapter.getItem(position);

                if (item != null) {
                    String webUrl = item.getWebUrl();
                    if (!StringUtils.isEmpty(webUrl)) {
                        webUrl = UrlUtils.getFullUrl(webUrl);
                        ArmsUtils.startActivity(WebActivity.newIntent(PushHistoryActivity.this,
                                webUrl,
                                item.getMessage(),
                                "",
                                true,
                                false, true));
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        ArmsUtils.configRecyclerView(rvList, layoutManager);
        rvList.setAdapter(messageAdapter);

        erlContainer.setRefreshHeadView(new RefreshHeaderView(this));
        erlContainer.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The offset is the number of items already shown, e.g. with 20 rows loaded the
                // next request starts at 20; false marks the result as one to append.
                mPresenter.loadPage(false, messageAdapter.getData().size());
            }

            @Override
            public void onRefreshing() {
                // A refresh restarts from offset 0, and true tells showPushMessages to replace the
                // list rather than append to it.
                mPresenter.loadPage(true, 0);
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PushHistoryComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any toast is shown.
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

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public void showPushMessages(List<PushMessageOutputBean> messages, boolean refresh) {
        if (messageAdapter == null) {
            return;
        }

        // The refresh flag picks both which indicator is ended and whether the page replaces or
        // extends the current data.
        if (refresh) {
            erlContainer.refreshComplete();
            messageAdapter.setNewData(messages);
        } else {
            erlContainer.loadMoreComplete();
            messageAdapter.addData(messages);
        }

        // The empty view is set only when the adapter holds no items after the update, e.g. a
        // refresh that returns an empty list.
        if (messageAdapter.getItemCount() == 0) {
            messageAdapter.setEmptyView(R.layout.include_common_empty, rvList);
        }

        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends whichever indicator is active, so the refresh or load-more state is cleared even
        // when no page reaches showPushMessages.
        if (erlContainer.isRefreshing()) {
            erlContainer.refreshComplete();
        }

        if (erlContainer.isLoading()) {
            erlContainer.loadMoreComplete();
        }
    }


}
