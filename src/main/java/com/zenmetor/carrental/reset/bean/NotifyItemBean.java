/*
 * A notification list item: a title, its content and a time, all stored as text.
 */
package com.zenmetor.carrental.reset.bean;

import com.zenmetor.carrental.ui.base.recycler.KKBean;

import lombok.Getter;
import lombok.Setter;

/**
 * 消息通知列表所用javabean, shown by ui.itemview.NotifyItemView.
 */
@Getter
@Setter
public class NotifyItemBean extends KKBean {
    private String title;
    private String content;
    private String time;
}
