package com.selvavia.jxc.app.common;

// 占位符
public class Placeholder {
}
