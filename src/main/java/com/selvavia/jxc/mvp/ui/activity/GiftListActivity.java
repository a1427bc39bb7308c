/*
 * Shows a pull-to-refresh list of gifts with a custom header, and a confirm button that asks the
 * presenter to claim them. Gestures call loadGifts with a refresh flag and an offset. The
 * presenter answers through showGifts, which replaces or appends rows and ends the matching
 * gesture. isFirstPage lets the presenter ask whether any rows are loaded yet.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ajguan.library.EasyRefreshLayout;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.GiftContract;
import com.selvavia.jxc.di.DaggerGiftListComponent;
import com.selvavia.jxc.mvp.model.entity.GiftOutputBean;
import com.selvavia.jxc.mvp.presenter.GiftListPresenter;
import com.selvavia.jxc.mvp.ui.adapter.GiftListAdapter;
import com.selvavia.jxc.mvp.ui.view.RefreshHeaderView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * 红包列表
 */
public class GiftListActivity extends BaseActivity<GiftListPresenter> implements GiftContract.View2 {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.erlContainer)
    EasyRefreshLayout erlContent;

    private RecyclerView.LayoutManager layoutManager;
    private GiftListAdapter adapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_gift_list;
    }

    /**
     * Called once from initData; the adapter must exist before any gesture, because both listeners
     * read it.
     */
    private void setupViews() {
        adapter = new GiftListAdapter();

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ArmsUtils.configRecyclerView(rvList, (LinearLayoutManager) layoutManager);
        rvList.setAdapter(adapter);

        // The custom header replaces the layout's default pull-to-refresh header.
        RefreshHeaderView header = new RefreshHeaderView(this);
        erlContent.setRefreshHeadView(header);
        erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The offset is the count of rows shown, so 10 rows ask for the next items from 10
                // on.
                mPresenter.loadGifts(false, adapter.getData().size());
            }

            @Override
            public void onRefreshing() {
                mPresenter.loadGifts(true, 0);
            }
        });
    }

    /**
     * True while the adapter holds no rows, such as before the first page or after a refresh
     * returned none.
     */
    @Override
    public boolean isFirstPage() {
        List<GiftOutputBean> list = adapter.getData();
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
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
     * Takes no extras: the title is fixed and no type or id is needed.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        setTitle("红包");

        setupViews();
    }

    /**
     * Refuses to confirm when the adapter reports no items; otherwise the presenter claims the
     * gifts.
     */
    @OnClick(R.id.btnConfirm)
    public void onViewClicked(View view) {
        if (adapter.getItemCount() == 0) {
            showMessage("无可领取红包");
            return;
        }

        mPresenter.confirmGifts();
    }

    /**
     * The refresh layout shows its own progress and showGifts ends it, so these stay empty.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * When refresh is true the rows are replaced and pull-to-refresh ends; when it is false they
     * are appended and load-more ends.
     */
    @Override
    public void showGifts(List<GiftOutputBean> beans, boolean refresh) {
        if (refresh) {
            erlContent.refreshComplete();

            adapter.setNewData(beans);
        } else {
            erlContent.loadMoreComplete();

            adapter.addData(beans);
        }
        // The placeholder is attached only when the list is empty after this page.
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGiftListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
