package com.selvavia.jxc.app.ui;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.model.entity.ArticleOutputBean;
import com.selvavia.jxc.mvp.ui.activity.PlayerActivity;
import com.selvavia.jxc.mvp.ui.activity.WebActivity;

/**
 * Builds the intent that opens an article: a video article (show type 1) plays its video, any
 * other opens its web page, with the app token when the article uses it. Null when there is nothing
 * to open.
 */
public final class ArticleIntentFactory {

    private ArticleIntentFactory() {
    }

    public static Intent createArticleIntent(Context context, ArticleOutputBean article, String token) {
        if (article == null) {
            return null;
        }
        // A video article with an empty video url falls through to the web page branch.
        if (article.getShowType() == 1 && !StringUtils.isEmpty(article.getVideoUrl())) {
            Intent intent = new Intent(context, PlayerActivity.class);
            intent.putExtra(PlayerActivity.EXTRA_URL, article.getVideoUrlShow());
            return intent;
        }
        // The token is appended before the empty check, so the url appendAppToken returns decides
        // whether anything opens.
        boolean useToken = article.getUseToken() == 1;
        String url = article.getWebUrlShow();
        if (useToken) {
            url = UrlUtils.appendAppToken(url, token);
        }
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        // Share is offered only when showShare is 1; useToken is passed on as well.
        return WebActivity.newIntent(context, url, article.getTitle(), article.getNote(),
                true, article.getShowShare() == 1, useToken);
    }
}
