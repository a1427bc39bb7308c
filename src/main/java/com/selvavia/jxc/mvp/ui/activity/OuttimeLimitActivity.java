/*
 * Lists goods from the presenter in a pull-to-refresh list, filtered by the category passed in the
 * intent and an optional search keyword. Every load builds a fresh GoodsInputBean from those two
 * values. A refresh, a submitted search and a cleared search each start again from offset 0, while
 * load-more passes the number of rows shown. The presenter answers through showFilteredGoods,
 * which replaces or appends rows, and hideLoading ends the indicators.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import butterknife.BindView;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.GoodsFilterContract;
import com.selvavia.jxc.di.DaggerOuttimeLimitComponent;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.presenter.OuttimeLimitPresenter;
import com.selvavia.jxc.mvp.ui.adapter.OuttimeLimitAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import javax.inject.Inject;

/**
 * 临期商品清单：菜单的分类下即将过期的商品，可按名称搜索
 */
public class OuttimeLimitActivity extends BaseActivity<OuttimeLimitPresenter> implements GoodsFilterContract.View2 {
    /**
     * Public so that other screens can fill the intent themselves; newIntent uses the same keys.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_CATEGORY = "EXTRA_CATEGORY";

    @Inject
    AuthStore userSession;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.erlContainer)
    EasyRefreshLayout erlContent;
    @BindView(R.id.sv_toolbar_search)
    SearchView mSearchView;

    private OuttimeLimitAdapter adapter;
    /**
     * Current search term, where null means no search. It is set on submit and reset to null when
     * the search box is cleared.
     */
    private String keyword;

    public static Intent newIntent(Context context, String title, String category) {
        Intent intent = new Intent(context, OuttimeLimitActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CATEGORY, category);
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOuttimeLimitComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_outtime_limit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mSearchView.setQueryHint("输入商品名称进行搜索");

        adapter = new OuttimeLimitAdapter();
        ArmsUtils.configRecyclerView(rvList, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);

        erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The offset of the next page is the number of rows already shown: with 30 rows,
                // the presenter is asked for rows from 30 on.
                mPresenter.loadGoodsList(input(), false, adapter.getData().size());
            }

            @Override
            public void onRefreshing() {
                mPresenter.loadGoodsList(input(), true, 0);
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // 清空搜索框时重新加载全部
                if (StringUtils.isEmpty(newText) && keyword != null) {
                    // Reloads only when a search was active, so typing, or clearing a box that was
                    // never searched, sends no request. The keyword is cleared first so that
                    // input() leaves it out.
                    keyword = null;
                    mPresenter.loadGoodsList(input(), true, 0);
                }
                // Returning false leaves the SearchView's own handling of the text change in
                // place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The list jumps to the top before the new results replace it.
                rvList.scrollToPosition(0);
                keyword = query;
                mPresenter.loadGoodsList(input(), true, 0);
                // Returning false lets the SearchView carry out its default submit action as well.
                return false;
            }
        });
    }

    /**
     * 查询条件：菜单的分类和搜索的关键字
     */
    private GoodsInputBean input() {
        // A new bean is built on every call, so each request carries the current keyword.
        GoodsInputBean input = new GoodsInputBean();
        input.setType(getFilterKeyword());
        input.setKeyword(keyword);
        return input;
    }

    @Override
    public String getFilterKeyword() {
        // Returns the category extra, which input() sends as the goods type.
        return getIntent().getStringExtra(EXTRA_CATEGORY);
    }

    @Override
    public void showLoading() {
        // Unlike hideLoading, this does not check the load-more state; it always shows the refresh
        // indicator.
        erlContent.setRefreshing(true);
    }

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
    public void showFilteredGoods(List<GoodsOutputBean> goods, boolean refresh) {
        // A refresh replaces the rows and any other call appends them; each branch also ends its
        // own indicator.
        if (refresh) {
            erlContent.refreshComplete();
            adapter.setNewData(goods);
        } else {
            erlContent.loadMoreComplete();
            adapter.addData(goods);
        }
        // The empty view is set whenever the adapter has no items after the update, for example
        // when a refresh returns no goods.
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(R.layout.include_common_empty, rvList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // A null message fails in checkNotNull before any toast is shown.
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
}
