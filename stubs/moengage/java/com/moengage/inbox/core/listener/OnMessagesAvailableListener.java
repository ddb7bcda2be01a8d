// Stand-in for the MoEngage SDK interface com.moengage.inbox.core.listener.OnMessagesAvailableListener
// (not served).
package com.moengage.inbox.core.listener;

import com.moengage.inbox.core.model.InboxMessage;

import java.util.List;

public interface OnMessagesAvailableListener {
    void onMessagesAvailable(List<InboxMessage> messages);
}
