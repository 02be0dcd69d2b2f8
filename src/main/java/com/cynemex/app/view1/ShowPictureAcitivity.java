/*
 * Displays one image whose address arrives in the imageUrl intent extra, loaded by Glide into the
 * bound ImageView.
 */
package com.cynemex.app.view1;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cynemex.app.R;
import com.cynemex.app.base.BaseActivity;
import com.cynemex.app.utils.StringUtils;
import com.cynemex.app.view1.presenter.ShowPicturePresenter;

public class ShowPictureAcitivity extends BaseActivity<ShowPicturePresenter> {

    @BindView(R.id.show_pictrue)
    ImageView imageView;
    @Override
    protected int getLayout() {
        return R.layout.layout_show_picture;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
       String imageUrl  =  getIntent().getStringExtra("imageUrl");
       // A blank extra returns before any Glide request, leaving the ImageView as the layout
       // defines it.
       if(StringUtils.isBlank(imageUrl)) return;
        Glide.with(this)
                .load(imageUrl)
                .into(imageView);
    }
}
