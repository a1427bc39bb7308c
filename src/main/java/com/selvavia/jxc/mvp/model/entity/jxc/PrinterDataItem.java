package com.selvavia.jxc.mvp.model.entity.jxc;

import java.io.Serializable;

/**
 * One entry of PrinterDataBean.dataList. Nothing in the app reads its fields, so none are declared.
 */
public class PrinterDataItem implements Serializable {
}
