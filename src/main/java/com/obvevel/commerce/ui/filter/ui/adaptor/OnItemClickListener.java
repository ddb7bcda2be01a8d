/*
 * Callback that receives only the position of a clicked row.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

public interface OnItemClickListener {
    void onItemClick(int position);
}
