package com.zenmetor.carrental.reset.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The result text the Alipay client hands back after a paid order.
 */
@Getter
@Setter
public class AliPayResult {
    /**
     * The field name matches the JSON key, so the parser fills it.
     */
    private TradeAppPayResponse alipay_trade_app_pay_response;

    @Getter
    @Setter
    public static class TradeAppPayResponse {
        private String trade_no;
    }
}
