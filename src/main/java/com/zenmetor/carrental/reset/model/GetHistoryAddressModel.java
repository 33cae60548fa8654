/*
 * Holds a data list whose entries each pair an address string with a latitude and a longitude;
 * Lombok supplies every accessor.
 */
package com.zenmetor.carrental.reset.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetHistoryAddressModel extends CommonModel {
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private String addr;
        private double lat;
        private double lng;
    }
}
