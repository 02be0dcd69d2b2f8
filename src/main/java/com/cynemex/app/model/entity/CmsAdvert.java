/*
 * Holds one scrolling advert as mapped by fastjson, carrying only its image address under the key
 * imageUrl.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 滚屏广告
 */
public class CmsAdvert {

    /**
     * 图片地址
     */
    @JSONField(name = "imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
