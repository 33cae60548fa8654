/*
 * Holds a single data object of three strings, an image, a link and a text, with accessors made by
 * Lombok.
 */
package com.zenmetor.carrental.reset.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MarketingActivityModel extends CommonModel {
    private Data data;

    @Getter
    @Setter
    public static class Data {
        private String img;// 广告图片
        private String link;// 活动页面
        private String txt;// 横幅文字
    }
}
