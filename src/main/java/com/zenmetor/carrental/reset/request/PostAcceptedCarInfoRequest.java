/*
 * Four strings linking an orderNo to a plateNumber and a rentalBrand name and code.
 */
package com.zenmetor.carrental.reset.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PostAcceptedCarInfoRequest {
    private String orderNo;
    private String plateNumber;// 车牌号
    private String rentalBrand;// 租用平台名称
    private String rentalBrandVal;// 租用平台编码
}
