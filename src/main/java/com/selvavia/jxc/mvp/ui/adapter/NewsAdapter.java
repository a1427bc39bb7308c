/*
 * Shows news rows in one of five layouts, picked once in the constructor by template type. Every
 * template shows the title, plus a right arrow only when a detail URL exists. Types 2 to 5 add
 * tvDesc, types 4 and 5 add tvDesc2, and types 3 and 5 load an image into ivPrimary.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.ImageOptions;
import com.selvavia.jxc.mvp.model.entity.main.NewsItemOutputBean;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <pre>
 *     desc   : 新闻列表
 * </pre>
 */
public class NewsAdapter extends BaseQuickAdapter<NewsItemOutputBean, BaseViewHolder> {
    public final static int TEMPLATE_TYPE_1 = 1;
    public final static int TEMPLATE_TYPE_2 = 2;
    public final static int TEMPLATE_TYPE_3 = 3;
    public final static int TEMPLATE_TYPE_4 = 4;
    public final static int TEMPLATE_TYPE_5 = 5;

    /**
     * Kept as passed, so a value of -1 stays -1 here while the layout is template 1. No case in
     * convert matches -1, so such rows show only the title and arrow, the same as type 1.
     */
    private int templateType;

    public NewsAdapter(int templateType) {
        // The layout is resolved before the object exists, so an unknown type throws
        // IllegalArgumentException from the constructor.
        super(getTemplateLayout(templateType));
        this.templateType = templateType;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsItemOutputBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        switch (templateType) {
            case TEMPLATE_TYPE_2:
            case TEMPLATE_TYPE_3:
            case TEMPLATE_TYPE_4:
            case TEMPLATE_TYPE_5:
                helper.setText(R.id.tvDesc, item.getDesc());
                break;
        }

        switch (templateType) {
            case TEMPLATE_TYPE_4:
            case TEMPLATE_TYPE_5:
                helper.setText(R.id.tvDesc2, item.getDesc2());
                break;
        }

        switch (templateType) {
            case TEMPLATE_TYPE_3:
            case TEMPLATE_TYPE_5:
                Glide.with(mContext).load(item.getImageUrlShow()).apply(ImageOptions.iconOptions).into((ImageView) helper.getView(R.id.ivPrimary));
                break;
        }

        // Setting the arrow either way on each bind keeps a recycled row from showing a stale
        // state.
        if (StringUtils.isEmpty(item.getDetailUrl())) {
            helper.setGone(R.id.ivRightSign, false);
        } else {
            helper.setGone(R.id.ivRightSign, true);
        }
    }

    private static @LayoutRes
    int getTemplateLayout(int templateType) {
        // -1 is accepted as type 1. The first switch then rejects any value outside 1 to 5, so the
        // second switch always assigns a layout.
        if (templateType == -1) {
            templateType = TEMPLATE_TYPE_1;
        }

        switch (templateType) {
            case TEMPLATE_TYPE_1:
            case TEMPLATE_TYPE_2:
            case TEMPLATE_TYPE_3:
            case TEMPLATE_TYPE_4:
            case TEMPLATE_TYPE_5:
                break;
            default:
                throw new IllegalArgumentException("不能识别的模板类型");
        }

        @LayoutRes
        int layout = 0;
        switch (templateType) {
            case TEMPLATE_TYPE_1:
                layout = R.layout.item_news_template1;
                break;
            case TEMPLATE_TYPE_2:
                layout = R.layout.item_news_template2;
                break;
            case TEMPLATE_TYPE_3:
                layout = R.layout.item_news_template3;
                break;
            case TEMPLATE_TYPE_4:
                layout = R.layout.item_news_template4;
                break;
            case TEMPLATE_TYPE_5:
                layout = R.layout.item_news_template5;
                break;
        }
        return layout;
    }
}
