package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据
 */
public class PageHelper<T> {

    /**
     * 当前页数据; never null, an absent or null list reads as empty
     */
    @JSONField(name = "list")
    private List<T> list = new ArrayList<>();

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
    }
}
