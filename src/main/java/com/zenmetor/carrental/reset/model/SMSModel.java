package com.zenmetor.carrental.reset.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Reply to an SMS code request: the mobile it was sent to and the code.
 */
@Getter
@Setter
public class SMSModel extends CommonModel {
    private String mobile;
    /**
     * Here data is a plain String, not a nested bean as in the other replies.
     */
    private String data;
}
