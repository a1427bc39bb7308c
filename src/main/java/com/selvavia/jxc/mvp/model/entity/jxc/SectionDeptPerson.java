/*
 * Wraps a DeptPersonOutputBean as a sectioned-list row: the two-argument constructor makes a
 * header with its text, the one-argument constructor an item.
 */
package com.selvavia.jxc.mvp.model.entity.jxc;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionDeptPerson extends SectionEntity<DeptPersonOutputBean> {

    public SectionDeptPerson(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionDeptPerson(DeptPersonOutputBean t) {
        super(t);
    }
}
