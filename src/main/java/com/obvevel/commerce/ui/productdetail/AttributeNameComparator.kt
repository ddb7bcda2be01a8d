/*
 * Orders Attribute objects by displayName through compareValues, which places a null name before
 * any non-null one.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.api.model.productdetail.detailNew.Attribute

class AttributeNameComparator : Comparator<Attribute> {
    override fun compare(o1: Attribute, o2: Attribute) = compareValues(o1.displayName, o2.displayName)
}
