/*
 * A serializable chat message that carries product detail data as its content. Its type string
 * defaults to the product message type, and its content stays null until it is set.
 */
package com.obvevel.commerce.api.model.chatui;

import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData;
import com.obvevel.commerce.ui.chat.util.MessageType;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MsgProduct implements Serializable {
    @Nullable
    private ProductDetailData msgContent;
    @NotNull
    private String msgType = MessageType.product.toString();

    
    @Nullable
    public final ProductDetailData getMsgContent() {
        return this.msgContent;
    }

    
    public final void setMsgType(@NotNull String msgType) {
        this.msgType = msgType;
    }

    @NotNull
    public final String getMsgType() {
        return this.msgType;
    }

    public final void setMsgContent(@Nullable ProductDetailData msgContent) {
        this.msgContent = msgContent;
    }
}
