/*
 * Bean with a deviceId, a mobile and a tag string; Lombok adds accessors.
 */
package com.zenmetor.carrental.reset.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PostPushDeviceRequest {
    private String deviceId;
    private String mobile;
    private String tag;// 城市编码
}
