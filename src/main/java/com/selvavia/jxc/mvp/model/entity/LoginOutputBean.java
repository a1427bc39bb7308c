/*
 * An empty class with no fields, so instances carry no data.
 */
package com.selvavia.jxc.mvp.model.entity;

public class LoginOutputBean {
}
