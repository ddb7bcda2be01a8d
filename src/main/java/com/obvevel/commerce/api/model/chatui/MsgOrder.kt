/*
 * Serializable message carrying type and subtype strings and an optional cart item as its content.
 */
package com.obvevel.commerce.api.model.chatui

import com.obvevel.commerce.api.model.olm.cart.CartListItem
import java.io.Serializable

data class MsgOrder(
    var msgType: String = "",
    var msgSubType: String = "",
    var msgContent: CartListItem? = null,
) : Serializable {
    /**
     * Embeds msgContent's own toString, which prints null when there is no content.
     */
    override fun toString(): String {
        return "msgType:$msgType, msgSubType:$msgSubType, msgContent:$msgContent"
    }
}
