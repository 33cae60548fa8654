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

    /**
     * Each call returns a new instance, so the static indicator field is not shared through it.
     */
    public static ListIndicator build() {
        return new ListIndicator();
    }

    public void makeZero() {
        // Each call locks a different boxed Integer, and the lock in setIndicatorNumb is on the
        // new value. So these blocks do not exclude one another.
        synchronized (Integer.valueOf(numbPoint)) {
            // The reset value is 1, not 0.
            numbPoint = 1;
        }
    }

    public void addIndicator() {
        synchronized (Integer.valueOf(numbPoint)) {
            ++numbPoint;
        }
    }

    public int getIndicatorNumb() {
        synchronized (Integer.valueOf(numbPoint)) {
            return numbPoint;
        }
    }

    /**
     * @return 返回字符串
     */
    public String getIndicatorStr() {
        synchronized (Integer.valueOf(numbPoint)) {
            return numbPoint + "";
        }
    }

    /**
     * 设置指针值
     *
     * @param numb 指针值
     */
    public void setIndicatorNumb(int numb) {
        synchronized (Integer.valueOf(numb)) {
            numbPoint = numb;
        }
    }
}
