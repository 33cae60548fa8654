/*
 * Holds one data object with a version string and a content text, both reachable through Lombok
 * accessors.
 */
package com.zenmetor.carrental.reset.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VersionModel extends CommonModel {
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private String version;// 版本号（versionCode）
        private String content;// 更新说明
    }
}
