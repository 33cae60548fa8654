/*
 * Response model whose data is a list of order items, plus a local refresh flag.
 */
package com.zenmetor.carrental.reset.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenmetor.carrental.reset.bean.OrderItemBean;

import java.util.List;

public class OrderModel extends CommonModel {
    private List<OrderItemBean> data;

    public void setData(List<OrderItemBean> data) {
        this.data = data;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Left out of fastjson output; it stays false until setRefresh is called.
     */
    @JSONField(serialize = false)
    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public List<OrderItemBean> getData() {
        return data;
    }
}
