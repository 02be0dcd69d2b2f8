/*
 * Wraps the advert list that fastjson reads from the key cmsAdvert. When the key is absent, the
 * field keeps its initial empty list instead of null.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚屏广告列表
 */
public class CmsAdvertData {

    /**
     * 广告, empty when none
     */
    @JSONField(name = "cmsAdvert")
    private List<CmsAdvert> cmsAdvert = new ArrayList<>();

    public List<CmsAdvert> getCmsAdvert() {
        return cmsAdvert;
    }

    public void setCmsAdvert(List<CmsAdvert> cmsAdvert) {
        this.cmsAdvert = cmsAdvert;
    }
}
