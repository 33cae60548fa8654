/*
 * Bean with an order number and a reason; Lombok adds accessors.
 */
package com.zenmetor.carrental.reset.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CancelOrderRequest {
    private String orderNo;
    private String reason;
}
