/*
 * A server reply whose data lists car platforms, each as a display name and a code, alongside the
 * common success, code and message fields.
 */
package com.zenmetor.carrental.reset.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CarPlatformModel extends CommonModel {
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        private String brand;// 平台名称
        private String value;// 平台编码
    }
}
