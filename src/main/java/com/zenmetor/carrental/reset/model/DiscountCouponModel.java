/*
 * Response model whose data is a list of coupon items; it adds nothing else to CommonModel.
 */
package com.zenmetor.carrental.reset.model;

import com.zenmetor.carrental.reset.bean.CouponItemBean;

import java.util.List;

public class DiscountCouponModel extends CommonModel {

    public void setData(List<CouponItemBean> data) {
        this.data = data;
    }

    private List<CouponItemBean> data;

    public List<CouponItemBean> getData() {
        return data;
    }

}
