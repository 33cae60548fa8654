/*
 * Bean pairing an order number with a payId; Lombok adds accessors.
 */
package com.zenmetor.carrental.reset.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PostCancelPayRequest {
    private String orderNo;
    private String payId;
}
