/*
 * Receives the outcome of sending a message as a flag, a text and a payload.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

public interface ILeaveMessageActivity {
    void sendMessageCallback(boolean success, String msg, Object bean);

}
