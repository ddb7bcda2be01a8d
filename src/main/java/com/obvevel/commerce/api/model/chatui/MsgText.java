/*
 * A serializable plain-text chat message made of a type string and a content string. toString
 * renders it as "msgType:<type>, msgContent:<content>".
 */
package com.obvevel.commerce.api.model.chatui;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class MsgText implements Serializable {
    /**
     * Defaults to "text"; the setter accepts any other value without checking it.
     */
    @NotNull
    private String msgType = "text";
    @NotNull
    private String msgContent = "";
    @NotNull
    public final String getMsgContent() {
        return this.msgContent;
    }

    @NotNull
    public final String getMsgType() {
        return this.msgType;
    }

    public final void setMsgContent(@NotNull String msgContent) {
        this.msgContent = msgContent;
    }

    public final void setMsgType(@NotNull String msgType) {
        this.msgType = msgType;
    }

    @Override
    @NotNull
    public String toString() {
        return "msgType:" + this.msgType + ", msgContent:" + this.msgContent;
    }
}
