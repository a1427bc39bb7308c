/*
 * Fills one fixed delivery row layout from each DeliveryOutputBean. Each optional block (count,
 * times, address, image strip, third-party tracking) is shown or removed according to whether its
 * text is blank. Both branches set visibility, so a recycled holder does not keep the state of a
 * previous item. The image strip reuses a fixed set of child slots in the layout instead of
 * inflating views, and loads each picture through Glide with the rounded-corner options.
 */
package com.selvavia.jxc.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.mvp.model.entity.jxc.DeliveryOutputBean;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Map;

/**
 * 配送列表适配器
 */
public class DeliveryListAdapter extends BaseQuickAdapter<DeliveryOutputBean, BaseViewHolder> {

    /**
     * The image is center cropped first, then its corners are rounded by 3dp converted to pixels
     * for the device. The article placeholder shows while it loads.
     */
    public static final RequestOptions cornerImageOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_placeholder_article)
            .transforms(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(3.0F)));

    public DeliveryListAdapter() {
        // The adapter starts with an empty list rather than null.
        super(R.layout.item_delivery, new ArrayList<DeliveryOutputBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliveryOutputBean item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvStatus, item.getStatusLabel());
        // In this adapter's setGone, the boolean says whether the view shows: false removes it,
        // true makes it visible. The two labels and the count are toggled together, so the count
        // never appears without its surrounding text.
        if (StringUtils.isTrimEmpty(item.getCt())) {
            holder.setGone(R.id.tvCountLabel1, false);
            holder.setGone(R.id.tvCountPrimary, false);
            holder.setGone(R.id.tvCountLabel2, false);
        } else {
            holder.setGone(R.id.tvCountLabel1, true);
            holder.setGone(R.id.tvCountPrimary, true);
            holder.setGone(R.id.tvCountLabel2, true);
            holder.setText(R.id.tvCountPrimary, item.getCt());
        }
        if (StringUtils.isTrimEmpty(item.getDeliverytime())) {
            holder.setGone(R.id.tvDeliveryTime, false);
        } else {
            holder.setGone(R.id.tvDeliveryTime, true);
            holder.setText(R.id.tvDeliveryTime, item.getDeliverytime() + "发货");
        }
        if (StringUtils.isTrimEmpty(item.getComplatetime())) {
            holder.setGone(R.id.tvComplateTime, false);
        } else {
            holder.setGone(R.id.tvComplateTime, true);
            holder.setText(R.id.tvComplateTime, item.getComplatetime() + "签收");
        }
        // This must run after the two time blocks. When neither a delivery time nor a completion
        // time exists, tvDeliveryTime (already removed above) is reused to show the creation time
        // followed by 创建.
        if (StringUtils.isTrimEmpty(item.getDeliverytime())
                && StringUtils.isTrimEmpty(item.getComplatetime())
                && !StringUtils.isTrimEmpty(item.getCreatetime())) {
            holder.setGone(R.id.tvDeliveryTime, true);
            holder.setText(R.id.tvDeliveryTime, item.getCreatetime() + "创建");
        }
        if (StringUtils.isTrimEmpty(item.getAddress())) {
            holder.setGone(R.id.rlAddress, false);
        } else {
            holder.setGone(R.id.rlAddress, true);
            holder.setText(R.id.tvAddress, item.getAddress());
        }
        //图片列表
        if (item.getImages() == null || item.getImages().size() <= 0) {
            holder.setGone(R.id.llImages, false);
        } else {
            holder.setGone(R.id.llImages, true);
            LinearLayout llImages = holder.getView(R.id.llImages);
            int itemCount = llImages.getChildCount();
            // Every slot is hidden first. Otherwise a holder reused from a row with more images
            // would keep its extra slots visible.
            for (int i = 0; i < itemCount; i++) {
                ViewGroup llItemView = (ViewGroup) llImages.getChildAt(i);
                llItemView.setVisibility(View.GONE);
            }
            // Only as many images as there are slots are shown. With 5 images and 3 child slots,
            // slots 0 to 2 show images 0 to 2 and the rest are dropped.
            for (int i = 0; i < item.getImages().size() && i < itemCount; i++) {
                Map<String, Object> imageMap = item.getImages().get(i);
                ViewGroup llItemView = (ViewGroup) llImages.getChildAt(i);
                llItemView.setVisibility(View.VISIBLE);
                // Each slot is a ViewGroup whose first child is the ImageView. Clearing its
                // resource removes any picture left from the previous row before the new load
                // starts.
                ImageView imageView = (ImageView) llItemView.getChildAt(0);
                imageView.setImageResource(0);
                // Each image entry is a map whose "url" value is read as a String and passed
                // through UrlUtils.getFullUrl before loading. A blank value loads the placeholder
                // resource instead.
                String imageUrl = (String) imageMap.get("url");
                if (!StringUtils.isTrimEmpty(imageUrl)) {
                    String fullPath = UrlUtils.getFullUrl(imageUrl);
                    Glide.with(mContext).load(fullPath).apply(cornerImageOptions).into(imageView);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_placeholder_article).into(imageView);
                }
            }
        }
        //第三方单号
        if (StringUtils.isTrimEmpty(item.getThirdcode())) {
            holder.setGone(R.id.rlThirdDelivery, false);
        } else {
            holder.setGone(R.id.rlThirdDelivery, true);
            // The third-party name and its label share tvThirdName, while the tracking number
            // itself goes to tvThirdCode.
            holder.setText(R.id.tvThirdName, item.getThirdname() + "，单号：");
            holder.setText(R.id.tvThirdCode, item.getThirdcode());
        }

    }
}
