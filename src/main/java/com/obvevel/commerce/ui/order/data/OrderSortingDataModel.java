/*
 * Holds one sort option: a title, a sort key, and two mutable flags for selection and direction
 * state. The constructor always sets sortingType to null, and since that field is final it stays
 * null. Every option starts unselected with isStateUp true. All five fields take part in equals
 * and hashCode.
 */
package com.obvevel.commerce.ui.order.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderSortingDataModel {

    @Nullable
    public final String title;

    @Nullable
    public final String sortingType;

    /**
     * isSelected, isStateUp and sortingKey are mutable and all feed hashCode, so changing one
     * while the object sits in a hashed collection leaves it under its old hash.
     */
    public boolean isSelected;

    public boolean isStateUp;

    /**
     * The field is not final but is declared non-null, and hashCode dereferences it, so it must
     * never be set to null.
     */
    @NotNull
    public String sortingKey;

    public OrderSortingDataModel(String title, String sortingKey) {
        this.title = title;
        this.sortingType = null;
        this.isSelected = false;
        this.isStateUp = true;
        this.sortingKey = sortingKey;
    }

    @Override
    public final int hashCode() {
        // A null title or sortingType contributes 0. For example, both null, unselected and state
        // up gives (((0*31+0)*31+0)*31+1)*31 + key hash, which is 31 + sortingKey.hashCode().
        return ((((((((this.title == null 
        		? 0 
        		: this.title.hashCode()) * 31) 
        		+ (this.sortingType == null ? 0 : this.sortingType.hashCode())) * 31) 
        		+ (this.isSelected ? 1 : 0)) * 31) 
        		+ (this.isStateUp ? 1 : 0)) * 31) 
        		+ this.sortingKey.hashCode();
    }

    @Override
    @NotNull
   public final String toString() {
 	return 
    "OrderSortingDataModel(title="
	+ this.title + ", sortingType="
	+ this.sortingType + ", isSelected="
    + this.isSelected + ", isStateUp="
	+ this.isStateUp+ ", sortingKey="
	+ this.sortingKey+ ")";
    }


    @Override
   	public final boolean equals(@Nullable Object object) {
    if(this == object) {
     return true;
    }
    else if (!(object instanceof OrderSortingDataModel)) {
     return false;
    }
    else {
     OrderSortingDataModel other = (OrderSortingDataModel)object;

    // Fields are checked in the same order that hashCode folds them, stopping at the first
    // mismatch.
    if (!ch.qos.logback.core.net.ssl.f.g(this.title, other.title)) {
    	return false;
    }
    else if (!ch.qos.logback.core.net.ssl.f.g(this.sortingType, other.sortingType)) {
    	return false;
    }
    else if (this.isSelected != other.isSelected) {
    	return false;
    }
    else if (this.isStateUp != other.isStateUp) {
    	return false;
    }
    else
    	return ch.qos.logback.core.net.ssl.f.g(this.sortingKey, other.sortingKey);
    }
  }

}
