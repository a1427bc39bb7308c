/*
 * Shows a list of past stock requests with pull-to-refresh, load-more and search by name. The
 * screen title comes from the intent extra, or from saved state after recreation. initData then
 * calls setupList, which wires the adapter, the refresh events and the search listener. Each of
 * these calls presenter.loadHistory with a GoodsInputBean holding the current keyword. The
 * presenter answers through showBuhuoRequests, which flattens the sections into header rows and
 * goods rows, then either replaces the list or appends to it. The keyword field is shared state:
 * the search listener writes it, and both refresh paths read it.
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
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.BuhuoContract;
import com.selvavia.jxc.di.DaggerRequestHistoryComponent;
import com.selvavia.jxc.mvp.model.entity.jxc.BuhuoRequestOutputSectionBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.SectionGoods;
import com.selvavia.jxc.mvp.presenter.RequestHistoryPresenter;
import com.selvavia.jxc.mvp.ui.adapter.RequestHistoryAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import javax.inject.Inject;

/**
 * 要货申请历史记录
 * Description: 查询要货申请的历史记录，支持按名称搜索
 */
public class RequestHistoryActivity extends BaseActivity<RequestHistoryPresenter> implements BuhuoContract.View2 {
    /**
     * Key for the title. It is used both in the launch intent and in the saved-state bundle, so
     * initData can read either source the same way.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    @Inject
    AuthStore dialogHelper;

    @BindView(R.id.rvList)
    RecyclerView rvList; //列表

    @BindView(R.id.erlContainer)
    EasyRefreshLayout erlContent; //上下拉刷新
    @BindView(R.id.sv_toolbar_search)
    SearchView mSearchView;

    private RequestHistoryAdapter adapter;
    /**
     * Current search filter; null means no filter. A search submit sets it, clearing the search
     * box resets it to null, and every reload reads it.
     */
    private String keyword;

    /**
     * Builds the launch intent; the title passed here becomes the screen title in initData.
     */
    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent(context, RequestHistoryActivity.class);
        intent.putExtra(RequestHistoryActivity.EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the shown title under the same key as the intent extra, so a recreated activity
        // restores it without the original intent.
        outState.putCharSequence(EXTRA_TITLE, getTitle());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        // Non-empty saved state wins over the intent extras. An empty bundle is treated as absent,
        // so the code falls back to the intent.
        Bundle extras = savedInstanceState != null && savedInstanceState.size() > 0 ? savedInstanceState : null;
        if (extras == null) {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            String title = extras.getString(RequestHistoryActivity.EXTRA_TITLE);
            setTitle(title);
        } else {
            // With no extras from either source the activity shows an error and closes. The return
            // skips setupList, which leaves adapter null; showBuhuoRequests checks for that.
            CommonUtils.showToast(this, "数据错误");
            finish();
            return;
        }

        mSearchView.setQueryHint("输入机构名称进行搜索");
        // An exception while building the list is caught and shown as a toast. The activity stays
        // open, but the list may be only partly wired.
        try {
            setupList();
        } catch (Exception e) {
            showMessage("应用程序错误：未配置模板");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_requesthistory_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRequestHistoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // Loading is shown through the refresh layout's own spinner rather than a dialog.
        erlContent.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Ends whichever animation is running, refresh or load-more. Both are checked because
        // either kind of request may have started the loading state.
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

    private void setupList() {
        adapter = new RequestHistoryAdapter();
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvList, manager);
        rvList.setAdapter(adapter);

        //列表点击
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //上下拉刷新
        erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                GoodsInputBean param = new GoodsInputBean();
                param.setKeyword(keyword);
                // Load-more passes the adapter's header count where a refresh passes 0, and false
                // so the results are appended rather than replacing the list.
                mPresenter.loadHistory(param, false, adapter.getHeaderCount());
            }

            @Override
            public void onRefreshing() {
                GoodsInputBean param = new GoodsInputBean();
                param.setKeyword(keyword);
                mPresenter.loadHistory(param, true, 0);
            }
        });

        //搜索栏
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //监听文本框内容变化
            @Override
            public boolean onQueryTextChange(String newText) {
                Timber.i("TextChange : " + newText);
                // Only a cleared box triggers a reload, resetting to the unfiltered list from the
                // start. Typing non-empty text does nothing until it is submitted. Returning false
                // leaves the SearchView's default handling in place.
                if (StringUtils.isEmpty(newText)) {
                    keyword = null;

                    GoodsInputBean param = new GoodsInputBean();
                    param.setKeyword(keyword);
                    mPresenter.loadHistory(param, true, 0);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                Timber.i("TextSubmit : " + query);
                // Scrolls back to the top before the new result set replaces the list.
                rvList.scrollToPosition(0);
                keyword = query;

                GoodsInputBean param = new GoodsInputBean();
                param.setKeyword(keyword);
                mPresenter.loadHistory(param, true, 0);
                return false;
            }
        });
    }

    @Override
    public void showBuhuoRequests(List<BuhuoRequestOutputSectionBean> t, boolean isRefresh) {
        // Guards against results that arrive when setupList never ran.
        if (adapter == null) {
            return;
        }

        List<SectionGoods> arrays = new ArrayList<>();

        if (t != null) {
            for (BuhuoRequestOutputSectionBean section :
                    t) {
                List<GoodsOutputBean> tmpGoods = section.getDatas();
                // Builds a section header row from the section's trade number, title, a fixed "1"
                // and ct. It is added only when the section's data list is not null. For example,
                // sections A with 3 goods and B with null data give [headerA, g1, g2, g3]. A
                // non-null but empty list still adds a header with no rows beneath it.
                SectionGoods sectionTile = new SectionGoods(true,
                        section.getTradeno(), section.getTitle(), "1", section.getCt());
                if (tmpGoods != null) {
                    arrays.add(sectionTile);
                    for (GoodsOutputBean good :
                            tmpGoods) {
                        SectionGoods tmp = new SectionGoods(good);
                        arrays.add(tmp);
                    }
                }
            }
        }

        // A refresh replaces the rows and a load-more appends them. Each branch also ends its own
        // animation.
        if (isRefresh) {
            erlContent.refreshComplete();
            adapter.setNewData(arrays);
        } else {
            erlContent.loadMoreComplete();
            adapter.addData(arrays);
        }

        // The empty view is attached only when nothing is left to show after the replace or
        // append.
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(R.layout.include_common_empty, rvList);

        }
        adapter.notifyDataSetChanged();
    }
}
