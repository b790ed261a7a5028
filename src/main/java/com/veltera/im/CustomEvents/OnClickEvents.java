package com.veltera.im.CustomEvents;

import android.view.View;

import com.veltera.baseim.model.ChatMessage;

/**
 * Reports a click on a menu item that acts on a chat message.
 */
public interface OnClickEvents {

    void onClick(View view, ChatMessage chatMessage);
}
