/*
 * Bean with latitude, longitude and a cityCode; Lombok adds accessors.
 */
package com.zenmetor.carrental.reset.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PostUserLocationRequest {
    private double lat;
    private double lng;
    private String cityCode;
}
