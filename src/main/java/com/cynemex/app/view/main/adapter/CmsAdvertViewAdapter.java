/*
 * Pager adapter that turns each CmsAdvert in a list into one page showing its image, loaded with
 * Glide. instantiateItem inflates a page, starts the image load and adds the page to the
 * container; destroyItem removes it again. The page view itself serves as the key object, which is
 * why isViewFromObject compares by identity. setData only replaces the list reference and does not
 * notify the pager. getItemPosition is not overridden, so pages that are already built keep their
 * old content.
 */
package com.cynemex.app.view.main.adapter;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynemex.app.R;
import com.cynemex.app.model.entity.CmsAdvert;

import java.util.List;

public class CmsAdvertViewAdapter extends PagerAdapter {

    private List<CmsAdvert> data;

    public CmsAdvertViewAdapter(List<CmsAdvert> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_home_cmsadvert_viewitem,null);
        ImageView adImgView = layout.findViewById(R.id.home_cmsadvert_adimg);

        CmsAdvert cmsAdvert = data.get(position);

        // The same placeholder is shown while the image loads and if it fails. The timeout is
        // 10000 milliseconds.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_advert)
                .error(R.drawable.placeholder_advert)
                .timeout(10000);


        Glide.with(container.getContext())
                .load(cmsAdvert.getImageUrl())
                .apply(options)
                .into(adImgView);


        // The page has to be added to the container here, and the same view returned, so that
        // destroyItem can remove it later.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((ConstraintLayout)object);
    }

    public List<CmsAdvert> getData() {
        return data;
    }

    public void setData(List<CmsAdvert> data) {
        this.data = data;
    }
}
