/*
 * Bean with a title and a content text; Lombok adds accessors.
 */
package com.zenmetor.carrental.reset.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FeedbackRequest {
    private String title;
    private String content;
}
