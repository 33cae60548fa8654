/*
 * Holds pay data: the data bean carries a payId, the amount as a double, a notifyUrl, a sign with
 * its time and two nested beans whose field names keep their underscores. payType is marked
 * serialize = false, so fastjson leaves it out whenever the model is written as JSON.
 */
package com.zenmetor.carrental.reset.model;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayMethodInfoModel extends CommonModel {
    private DataBean data;
    /**
     * The pay channel asked for ("1" Alipay, "2" WeChat), set by the caller, not by the server.
     */
    @JSONField(serialize = false)
    private String payType;

    @Getter
    @Setter
    public static class DataBean {
        private String payId;
        private double payAmt;// 实付金额
        private String notifyUrl;
        private String appSign;
        private String signTime;
        private ReqWxBean reqWx;
        private WxResBean wxRes;
    }

    @Getter
    @Setter
    public static class ReqWxBean {
        private String mch_id;
        private String sign;
    }

    @Getter
    @Setter
    public static class WxResBean {
        private String prepay_id;
        private String nonce_str;
    }
}
