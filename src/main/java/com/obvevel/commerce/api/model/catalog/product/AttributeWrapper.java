/*
 * AttributeWrapper pairs one AttributesList with a checked flag that callers toggle through the
 * setters. A new wrapper starts with a null attribute and unchecked. It is Serializable, so its
 * attribute must be serializable too.
 */
package com.obvevel.commerce.api.model.catalog.product;

import com.obvevel.commerce.api.model.productdetail.detailNew.AttributesList;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class AttributeWrapper implements Serializable {

    @Nullable
    private AttributesList attribute;
    private boolean isChecked;

    @Nullable
    public final AttributesList getAttribute() {
        return this.attribute;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public final void setAttribute(@Nullable AttributesList attribute) {
        this.attribute = attribute;
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
