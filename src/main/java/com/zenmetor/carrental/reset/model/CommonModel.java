package com.zenmetor.carrental.reset.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Fields every server reply carries: the success flag, a result code and a message.
 */
@Getter
@Setter
public class CommonModel {
    protected boolean success;
    /**
     * code is text, not a number, so compare it as a string.
     */
    protected String code;
    protected String msg;
}
