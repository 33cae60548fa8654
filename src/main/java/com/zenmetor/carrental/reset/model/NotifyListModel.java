package com.zenmetor.carrental.reset.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenmetor.carrental.reset.bean.NotifyItemBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of notices; flag is kept out of any JSON fastjson writes from this object.
 */
@Getter
@Setter
public class NotifyListModel extends CommonModel {
    private List<NotifyItemBean> data;
    /**
     * True when the reply answers a refresh (replace the list), false for a next page (append).
     */
    @JSONField(serialize = false)
    private boolean flag;
}
