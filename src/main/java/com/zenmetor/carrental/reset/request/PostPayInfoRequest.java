/*
 * Bean with an order number, a couponId and a payChannel code; Lombok adds accessors.
 */
package com.zenmetor.carrental.reset.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PostPayInfoRequest {
    private String orderNo;
    private String couponId;
    private String payChannel;// 1 支付宝 2 微信
}
