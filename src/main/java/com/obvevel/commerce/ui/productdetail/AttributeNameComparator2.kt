/*
 * Orders attributes by display name, and compareValues puts null names before any non-null name.
 */
package com.obvevel.commerce.ui.productdetail

import com.obvevel.commerce.api.model.productdetail.detailNew.Attribute

class AttributeNameComparator2 : Comparator<Attribute> {

    override fun compare(a: Attribute, b: Attribute): Int = compareValues(a.displayName, b.displayName)

}
