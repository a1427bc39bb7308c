package com.selvavia.jxc.app.ui;

import com.bumptech.glide.request.RequestOptions;
import com.selvavia.jxc.R;

/**
 * The Glide options of the list images: cropped to the view, the placeholder shown while loading
 * and when the image fails.
 */
public final class ImageOptions {

    /**
     * One instance is shared by all lists; the same image serves as the loading placeholder and
     * the error image.
     */
    public static final RequestOptions iconOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_placeholder_article)
            .error(R.mipmap.ic_placeholder_article);

    private ImageOptions() {
    }
}
