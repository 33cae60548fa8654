/*
 * Declares no members, so it carries only what CommonModel holds.
 */
package com.zenmetor.carrental.reset.model;

public class PostDeliveryOrderModel extends CommonModel {
}
