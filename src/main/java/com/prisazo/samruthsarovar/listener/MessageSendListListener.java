/*
 * Callback that hands a message-send total to a listener as a String.
 */
package com.prisazo.samruthsarovar.listener;

public interface MessageSendListListener {
    void onTotalMessageSendList(String total);
}
