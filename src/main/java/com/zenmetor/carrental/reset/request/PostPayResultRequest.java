/*
 * Bean pairing a payId with a tradeNo; Lombok adds accessors.
 */
package com.zenmetor.carrental.reset.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PostPayResultRequest {
    private String payId;
    private String tradeNo;
}
