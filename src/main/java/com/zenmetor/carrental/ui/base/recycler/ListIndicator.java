/*
 * A counter starting at 1 whose reads and writes all lock on the instance. build returns a new,
 * separate counter on each call.
 */
package com.zenmetor.carrental.ui.base.recycler;

/**
 *  文件描述：列表指针
 */
public class ListIndicator {

    /**
     * 定位列表指针
     */
    private int numbPoint = 1;

    private static ListIndicator indicator;

    private ListIndicator() {
    }

    public static ListIndicator build() {
        return new ListIndicator();
    }

    public void reset() {
        synchronized (this) {
            // Resets to 1, not 0.
            numbPoint = 1;
        }
    }

    public void addIndicator() {
        synchronized (this) {
            // The increment runs under the lock, so concurrent calls don't lose counts.
            ++numbPoint;
        }
    }

    public int getIndicatorNumb() {
        synchronized (this) {
            return numbPoint;
        }
    }

    /**
     * @return 返回字符串
     */
    public String getIndicatorStr() {
        synchronized (this) {
            return numbPoint + "";
        }
    }

    /**
     * 设置指针值
     *
     * @param numb 指针值
     */
    public void setIndicatorNumb(int numb) {
        synchronized (this) {
            numbPoint = numb;
        }
    }
}
