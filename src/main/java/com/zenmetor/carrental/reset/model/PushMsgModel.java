/*
 * Holds a push message: title, content, music, url, several int codes, and an ext block whose
 * params carry an order number. It is a plain bean with getters and setters, and each of its three
 * classes overrides toString to list every field through its getter.
 */
package com.zenmetor.carrental.reset.model;

public class PushMsgModel {


    /**
     * ext is printed through ExtBean's own toString, which in turn prints Param's, so the whole
     * tree appears in one string; a null ext prints as null.
     */
    @Override
    public String toString() {
        return "PushMsgModel(ext=" + getExt() + ", music=" + getMusic() + ", title=" + getTitle() + ", msg_id=" + getMsg_id() + ", type=" + getType() + ", content=" + getContent() + ", open=" + getOpen() + ", url=" + getUrl() + ", remind=" + getRemind() + ", custom_notification_id=" + getCustom_notification_id() + ")";
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustom_notification_id(int custom_notification_id) {
        this.custom_notification_id = custom_notification_id;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private ExtBean ext;
    private String music;
    private String title;
    /**
     * msg_id, type, open, remind and custom_notification_id are ints and default to 0 when unset,
     * so a 0 cannot be told apart from an absent value.
     */
    private int msg_id;
    private int type;
    private String content;
    private int open;
    private String url;
    private int remind;
    private int custom_notification_id;

    public ExtBean getExt() {
        return ext;
    }

    public String getMusic() {
        return music;
    }

    public String getTitle() {
        return title;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getOpen() {
        return open;
    }

    public String getUrl() {
        return url;
    }

    public int getRemind() {
        return remind;
    }

    public int getCustom_notification_id() {
        return custom_notification_id;
    }

    /**
     * Extra block: params holds the Param object, while forward and label are plain strings.
     */
    public static class ExtBean {
        @Override
        public String toString() {
            return "PushMsgModel.ExtBean(params=" + getParams() + ", forward=" + getForward() + ", label=" + getLabel() + ")";
        }

        public void setForward(String forward) {
            this.forward = forward;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setParams(Param params) {
            this.params = params;
        }

        /**
         * Package-private fields; other classes in this package can reach them without the
         * setters.
         */
        Param params;
        String forward;
        String label;

        public Param getParams() {
            return params;
        }

        public String getForward() {
            return forward;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Carries only the order number, as a long, which defaults to 0 when unset.
     */
    public static class Param {

        public void setOrderNo(long orderNo) {
            this.orderNo = orderNo;
        }

        @Override
        public String toString() {
            return "PushMsgModel.Param(orderNo=" + getOrderNo() + ")";
        }

        long orderNo;

        public long getOrderNo() {
            return orderNo;
        }
    }
}
