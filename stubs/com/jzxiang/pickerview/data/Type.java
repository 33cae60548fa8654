// Stand-in for jzxiang pickerview's Type: which wheels the time picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY, DAY_HOURS_MINS
}
