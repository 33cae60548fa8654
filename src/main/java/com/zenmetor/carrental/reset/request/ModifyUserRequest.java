/*
 * Bean of four strings: name, birthDay, gender and standbyContact; Lombok adds accessors.
 */
package com.zenmetor.carrental.reset.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ModifyUserRequest {
    private String name;
    private String birthDay;
    private String gender;// 0 未知 1 男 2 女
    private String standbyContact;
}
