/*
 * Shows one topic, with its title and note at the top and its articles in a pull-to-refresh list.
 * The topic id is read from the intent once in initData and passed to every presenter load.
 * autoRefresh at the end of initData starts the first load, and each load-more asks for rows after
 * those already shown. The presenter answers through showTopicInfo and showTopicArticles, and a
 * tapped article opens whatever screen ArticleIntentFactory builds for it.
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
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.ArticleIntentFactory;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.TopicArticleContract;
import com.selvavia.jxc.di.DaggerTopicComponent;
import com.selvavia.jxc.mvp.model.entity.regular.MultiArticle;
import com.selvavia.jxc.mvp.presenter.TopicPresenter;
import com.selvavia.jxc.mvp.ui.adapter.ArticleAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 专题: a topic's title, note and articles, pulled to refresh and loaded page by page; an article
 * opens its page or video. Opened by a "runwithname" menu whose extrajson holds "topicid".
 */
public class TopicActivity extends BaseActivity<TopicPresenter> implements TopicArticleContract.View2 {
    /**
     * Public so that a launching screen can put the topic id under this key.
     */
    public static final String EXTRA_TOPIC_ID = "topicid";

    @Inject
    AuthStore authStore;

    private String topicId;
    private TextView tvTitle;
    private TextView tvTopicNote;
    private EasyRefreshLayout erlContent;
    private ArticleAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTopicComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_topic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        topicId = getIntent().getStringExtra(EXTRA_TOPIC_ID);
        tvTitle = findViewById(R.id.toolbar_title);
        tvTopicNote = findViewById(R.id.tvTopicNote);
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());

        erlContent = findViewById(R.id.erlContent);
        adapter = new ArticleAdapter();
        RecyclerView rvList = findViewById(R.id.rvList);
        ArmsUtils.configRecyclerView(rvList, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is filled only through showTopicArticles with
                // MultiArticle rows. The factory may return null, in which case nothing opens.
                MultiArticle item = (MultiArticle) adapter.getItem(position);
                Intent intent = ArticleIntentFactory.createArticleIntent(TopicActivity.this,
                        item.getArticle(), authStore.getToken());
                if (intent != null) {
                    ArmsUtils.startActivity(intent);
                }
            }
        });
        erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The number of rows shown is the offset of the next page: with 15 rows, the
                // presenter is asked for rows from 15 on.
                mPresenter.loadArticles(topicId, false, adapter.getData().size());
            }

            @Override
            public void onRefreshing() {
                mPresenter.loadArticles(topicId, true, 0);
            }
        });
        // Called after the refresh listener is added, so the automatic refresh reaches
        // onRefreshing and loads the first page from offset 0.
        erlContent.autoRefresh();
    }

    @Override
    public void showTopicArticles(List<MultiArticle> topicArticles, boolean showClear) {
        // showClear replaces the rows and shows the common empty view when the topic has no
        // articles; otherwise the page is appended.
        if (showClear) {
            adapter.setNewData(topicArticles);
            if (topicArticles.isEmpty()) {
                adapter.setEmptyView(R.layout.include_common_empty, erlContent);
            }
        } else {
            adapter.addData(topicArticles);
        }
    }

    /**
     * The presenter passes the topic's title and note.
     */
    @Override
    public void showTopicInfo(String title, String note) {
        tvTitle.setText(title);
        tvTopicNote.setText(note);
        // The note view is gone when the note is null or empty, so it takes no space under the
        // title.
        tvTopicNote.setVisibility(note == null || note.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public void hideLoading() {
        // Ends whichever indicator is active, covering both refresh and load-more.
        if (erlContent.isRefreshing()) {
            erlContent.refreshComplete();
        }
        if (erlContent.isLoading()) {
            erlContent.loadMoreComplete();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        CommonUtils.showToast(this, message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
