/*
 * Shows a schedule image on a full screen: a local file path is decoded and shown directly, and
 * otherwise a server path is expanded to a full URL and loaded with Glide. Inputs come from
 * newIntent or, after recreation, from the state written by onSaveInstanceState.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

public class RichengImageActivity extends AppCompatActivity {

    public final static String EXTRA_URL = "EXTRA_URL";
    public final static String EXTRA_PATH = "EXTRA_PATH";
    public static Intent newIntent(Context context, String url, String path) {
        Intent intent = new Intent(context, RichengImageActivity.class);
        intent.putExtra(EXTRA_URL,url);
        intent.putExtra(EXTRA_PATH,path);
        return intent;
    }

    @BindView(R.id.iv_showimg)
    ImageView ivShow;

    private String imageUrl;
    private String imagePath;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_richeng_image);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        // Binding must follow setContentView so that ivShow can be found in the layout.
        ButterKnife.bind(this);

        // Non-empty saved state takes priority over the intent extras.
        Bundle bundle = savedInstanceState;
        if(bundle==null || bundle.size()<=0) bundle = null;
        if(bundle==null) bundle= getIntent().getExtras();


        setTitle("查看");
        this.imageUrl = bundle.getString(EXTRA_URL);
        imagePath = bundle.getString(EXTRA_PATH);

        // The local path takes priority; if decoding returns null the image view stays empty and
        // the URL is not tried.
        if(!StringUtils.isEmpty(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            if(bitmap!=null) {
                ivShow.setImageBitmap(bitmap);
            }
        } else if(!StringUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(UrlUtils.getFullUrl(imageUrl)).into(ivShow);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-empty values are written; a missing key reads back as null in onCreate and
        // skips that branch.
        if(!StringUtils.isEmpty(imageUrl)) {
            outState.putString(EXTRA_URL, imageUrl);
        }
        if(!StringUtils.isEmpty(imagePath)) {
            outState.putString(EXTRA_PATH, imagePath);
        }

    }
}
