/*
 * Shows one category's news or articles in a pull-to-refresh list and opens a tapped row. The list
 * type from the intent picks both the adapter and the presenter call that loads a page: "2" uses
 * ArticleAdapter and loadArticleList, "1" uses loadUserNewsList, and any other value uses
 * loadNewsList. Refresh and load-more events from the refresh layout call the presenter with the
 * number of rows already shown. The presenter answers through the show* callbacks, which either
 * replace or append rows. The adapter and the refresh listener exist only once setupList has
 * succeeded, and until then the show* callbacks do nothing.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.ArticleIntentFactory;
import com.selvavia.jxc.app.ui.ItemClickListener;
import com.selvavia.jxc.app.utils.AppInfoUtils;
import com.selvavia.jxc.app.utils.BitmapUtils;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.contract.ArticleContract;
import com.selvavia.jxc.di.DaggerNewsListComponent;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.selvavia.jxc.mvp.model.entity.main.NewsItemOutputBean;
import com.selvavia.jxc.mvp.model.entity.regular.MultiArticle;
import com.selvavia.jxc.mvp.presenter.NewsListPresenter;
import com.selvavia.jxc.mvp.ui.adapter.ArticleAdapter;
import com.selvavia.jxc.mvp.ui.adapter.NewsAdapter;
import com.selvavia.jxc.mvp.ui.fragment.ShareFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 资讯列表: the news (list type "0" and "1") or articles (list type "2") of a menu's category,
 * pulled to refresh and loaded page by page; a row opens its page.
 */
public class NewsListActivity extends BaseActivity<NewsListPresenter> implements ArticleContract.View2 {
    /**
     * Extra keys shared by newIntent and initData; each value written in newIntent is read back
     * under the same key.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_JSON_ROOT_TYPE = "extra_json_root_type";
    private static final String EXTRA_CATEGORY = "extra_category";
    private static final String EXTRA_SHARED_URL = "extra_shared_url";
    private static final String EXTRA_TEMPLATE = "extra_template";
    private static final String EXTRA_IS_AUTHEN = "extra_is_authen";
    private static final String EXTRA_CAN_SHARE = "extra_can_share";
    private static final String EXTRA_IS_SHOW_TITLE = "extra_is_show_title";

    @Inject
    AuthStore userSession;

    private String title;
    /**
     * List type from EXTRA_JSON_ROOT_TYPE. It selects the adapter in setupList and the presenter
     * call in load, and the presenter reads it through getNewsType.
     */
    private String newsType;
    private String category;
    private String sharedUrl;
    /**
     * When true, links opened outside the app get the session token appended, and the flag is
     * passed on to WebActivity for in-app pages.
     */
    private boolean isAuthen;
    private boolean canShare;

    private EasyRefreshLayout erlContent;
    /**
     * Raw type because it holds either an ArticleAdapter or a NewsAdapter. It stays null if
     * setupList throws before creating one.
     */
    private BaseQuickAdapter adapter;

    public static Intent newIntent(Context context, String title, String jsonRootType, String category,
                                   String sharedUrl, String template, boolean isAuthen, boolean canShare,
                                   boolean isShowTitle) {
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_JSON_ROOT_TYPE, jsonRootType);
        intent.putExtra(EXTRA_CATEGORY, category);
        intent.putExtra(EXTRA_SHARED_URL, sharedUrl);
        intent.putExtra(EXTRA_TEMPLATE, template);
        intent.putExtra(EXTRA_IS_AUTHEN, isAuthen);
        intent.putExtra(EXTRA_CAN_SHARE, canShare);
        intent.putExtra(EXTRA_IS_SHOW_TITLE, isShowTitle);
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewsListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        Intent intent = getIntent();
        title = intent.getStringExtra(EXTRA_TITLE);
        newsType = intent.getStringExtra(EXTRA_JSON_ROOT_TYPE);
        category = intent.getStringExtra(EXTRA_CATEGORY);
        sharedUrl = intent.getStringExtra(EXTRA_SHARED_URL);
        // Missing boolean extras read as false, except the title bar flag below, which defaults to
        // shown.
        isAuthen = intent.getBooleanExtra(EXTRA_IS_AUTHEN, false);
        canShare = intent.getBooleanExtra(EXTRA_CAN_SHARE, false);

        findViewById(R.id.flTitle).setVisibility(intent.getBooleanExtra(EXTRA_IS_SHOW_TITLE, true) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
        View tvShare = findViewById(R.id.tvShare);
        // The share button only gets a click handler and is only made visible when a share URL was
        // passed; otherwise it keeps its layout visibility.
        if (!StringUtils.isEmpty(sharedUrl)) {
            tvShare.setVisibility(View.VISIBLE);
            tvShare.setOnClickListener(v -> shareList());
        }

        erlContent = findViewById(R.id.erlContent);
        // An unknown template leaves the screen without a list, as the adapter refuses it.
        try {
            setupList(intent.getStringExtra(EXTRA_TEMPLATE));
        } catch (Exception e) {
            showMessage("应用程序错误：未配置模板");
        }
    }

    private void setupList(String template) {
        if ("2".equals(newsType)) {
            adapter = new ArticleAdapter();
        } else {
            int templateType = -1;
            // A blank or null template becomes -1. Any other value must parse as an integer after
            // trimming: " 3 " gives 3, while "a" throws NumberFormatException, which initData
            // catches before any adapter is assigned.
            if (!StringUtils.isTrimEmpty(template)) {
                templateType = Integer.parseInt(template.trim());
            }
            adapter = new NewsAdapter(templateType);
        }
        RecyclerView rvList = findViewById(R.id.rvList);
        ArmsUtils.configRecyclerView(rvList, new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        // Rows are told apart by type: MultiArticle rows come from showArticles and
        // NewsItemOutputBean rows from the news callbacks. Any other item is ignored.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof MultiArticle) {
                    openArticle(((MultiArticle) item).getArticle());
                } else if (item instanceof NewsItemOutputBean) {
                    openNews((NewsItemOutputBean) item);
                }
            }
        });
        erlContent.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The current row count is the offset of the next page: with 20 rows shown, the
                // presenter is asked for rows from 20 on.
                load(false, adapter.getData().size());
            }

            @Override
            public void onRefreshing() {
                load(true, 0);
            }
        });
    }

    private void load(boolean refresh, int rowCount) {
        // The "2" here must match the check in setupList, so that article rows land in an
        // ArticleAdapter.
        if ("1".equals(newsType)) {
            mPresenter.loadUserNewsList(null, refresh, rowCount);
        } else if ("2".equals(newsType)) {
            mPresenter.loadArticleList(null, refresh, rowCount);
        } else {
            mPresenter.loadNewsList(null, refresh, rowCount);
        }
    }

    /* 打开资讯：openweb 为 "1" 时用系统浏览器 */
    private void openNews(NewsItemOutputBean news) {
        // A news item without a detail URL does nothing when tapped.
        String url = news.getDetailUrlShow();
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // With openweb "1" the URL goes to an outside app, carrying the session token only when
        // isAuthen is set. Otherwise WebActivity gets the plain URL together with the share and
        // authentication flags.
        if ("1".equals(news.getOpenWeb())) {
            UrlUtils.openUrl(this, Uri.parse(isAuthen ? UrlUtils.appendAppToken(url, userSession.getToken()) : url), -1);
            return;
        }
        ArmsUtils.startActivity(WebActivity.newIntent(this, url, news.getTitle(), news.getDesc(), true, canShare, isAuthen));
    }

    private void openArticle(ArticleOutputBean article) {
        // The factory may return null for an article it cannot open, in which case the tap is
        // ignored.
        Intent intent = ArticleIntentFactory.createArticleIntent(this, article, userSession.getToken());
        if (intent != null) {
            ArmsUtils.startActivity(intent);
        }
    }

    private void shareList() {
        // Sharing goes through WeChat, so without it installed the user only gets a toast.
        if (!BitmapUtils.isWeixinInstalled(this)) {
            CommonUtils.showToast(this, "您没有安装微信");
            return;
        }
        // The card carries the screen title, a "from <app name> APP" line and the list's share
        // URL.
        ShareFragment.newInstanceWithThumb(title, "来自" + AppInfoUtils.getAppName(this) + "APP", sharedUrl, "")
                .show(getSupportFragmentManager(), "share");
    }

    /**
     * Unchecked because the rows may be MultiArticle or NewsItemOutputBean and the adapter is raw.
     */
    @SuppressWarnings("unchecked")
    private void showRows(List rows, boolean showClear) {
        // A null adapter means setupList failed, so results are dropped rather than touching a
        // list that was never set up.
        if (adapter == null) {
            return;
        }
        // showClear replaces the rows and, when the new list is empty, shows the common empty view
        // inside the refresh layout. Otherwise the rows are appended, and an empty page changes
        // nothing.
        if (showClear) {
            adapter.setNewData(rows);
            if (rows.isEmpty()) {
                adapter.setEmptyView(R.layout.include_common_empty, erlContent);
            }
        } else {
            adapter.addData(rows);
        }
    }

    @Override
    public void showArticles(List<ArticleOutputBean> articles, boolean showClear) {
        // Each article is wrapped in a MultiArticle, which is the row type the item click checks
        // for.
        List<MultiArticle> rows = new ArrayList<>();
        for (ArticleOutputBean article : articles) {
            rows.add(new MultiArticle(article));
        }
        showRows(rows, showClear);
    }

    @Override
    public void showNewsList(List<NewsItemOutputBean> news, boolean showClear) {
        showRows(news, showClear);
    }

    /**
     * Handled the same way as showNewsList: both replace or append news rows.
     */
    @Override
    public void showNewsPage(List<NewsItemOutputBean> news, boolean showClear) {
        showRows(news, showClear);
    }

    @Override
    public String getArticleType() {
        return category;
    }

    @Override
    public String getNewsType() {
        return newsType;
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        // The refresh indicator starts only after the layout has been found and only when no
        // load-more is running, so a single request never shows both indicators.
        if (erlContent != null && !erlContent.isLoading()) {
            erlContent.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Ends whichever of the two indicators is active, so this one method serves both refresh
        // and load-more.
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
