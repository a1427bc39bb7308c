/*
 * Lists goods of one type in pages, with a search bar that filters by name. The type comes from
 * the start intent and the keyword from the search bar. Both are kept in fields, and createInput
 * packs them into each request to GoodsListPresenter, so refresh, load-more and search all query
 * with the current filter. Results come back through showSearchResults, which replaces the rows on
 * a first-page load and appends them otherwise. If the intent carries no extras, the screen closes
 * before the list is built.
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
import com.selvavia.jxc.contract.GoodsSearchContract;
import com.selvavia.jxc.di.DaggerGoodsListComponent;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsInputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.GoodsOutputBean;
import com.selvavia.jxc.mvp.presenter.GoodsListPresenter;
import com.selvavia.jxc.mvp.ui.adapter.GoodsListAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import javax.inject.Inject;

/**
 * 货品列表：按品类分页显示货品，支持按名称搜索
 */
public class GoodsListActivity extends BaseActivity<GoodsListPresenter> implements GoodsSearchContract.View2 {
    /**
     * Both keys are filled by newIntent and read from the extras in initData.
     */
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    @Inject
    AuthStore sessionManager;

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.erlContainer)
    EasyRefreshLayout erlContent;
    @BindView(R.id.sv_toolbar_search)
    SearchView mSearchView;

    private GoodsListAdapter adapter;
    private String type;
    /**
     * null means no name filter; it is set on submit and cleared when the search text is emptied.
     */
    private String keyword;

    public static Intent newIntent(Context context, String type, String title) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    public String getType() {
        return type;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        Bundle extras = getIntent().getExtras();
        // With no extras the screen cannot know its type, so it toasts and closes. setupList is
        // skipped and adapter stays null.
        if (extras == null) {
            CommonUtils.showToast(this, "数据错误");
            finish();
            return;
        }
        type = extras.getString(EXTRA_TYPE);
        setTitle(extras.getString(EXTRA_TITLE));

        mSearchView.setQueryHint("输入货品名称进行搜索");
        setupList();
    }

    private void setupList() {
        adapter = new GoodsListAdapter();
        ArmsUtils.configRecyclerView(rvList, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);

        //上下拉刷新
        erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // Example: with 20 goods shown and keyword set, this asks for the same type and
                // keyword from row 20 onward.
                mPresenter.loadGoods(createInput(), false, adapter.getData().size());
            }

            @Override
            public void onRefreshing() {
                mPresenter.loadGoods(createInput(), true, 0);
            }
        });

        //搜索栏
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new search starts from the top, so the list is scrolled back before the first
                // page replaces the rows.
                rvList.scrollToPosition(0);
                keyword = query;
                mPresenter.loadGoods(createInput(), true, 0);
                // Returning false leaves SearchView to run its own submit handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Reloads only when the text becomes empty while a keyword is active. The keyword
                // null check stops repeated reloads: further empty changes after the reset do
                // nothing.
                if (StringUtils.isEmpty(newText) && keyword != null) {
                    keyword = null;
                    mPresenter.loadGoods(createInput(), true, 0);
                }
                return false;
            }
        });
    }

    /**
     * Built fresh for each request from the current fields, so a load-more after a search keeps
     * the search keyword.
     */
    private GoodsInputBean createInput() {
        GoodsInputBean input = new GoodsInputBean();
        input.setType(type);
        input.setKeyword(keyword);
        return input;
    }

    @Override
    public void showSearchResults(List<GoodsOutputBean> goods, boolean showClear) {
        // Drops results when initData closed the screen before setupList created the adapter.
        if (adapter == null) {
            return;
        }
        // showClear true marks a first-page load from a refresh or search, which replaces the
        // rows; false appends a further page.
        if (showClear) {
            erlContent.refreshComplete();
            adapter.setNewData(goods);
        } else {
            erlContent.loadMoreComplete();
            adapter.addData(goods);
        }
        if (adapter.getItemCount() == 0) {
            adapter.setEmptyView(R.layout.include_common_empty, rvList);
        }
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        erlContent.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Either indicator may be running, so each is ended only when active, and both checks
        // always run.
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
}
