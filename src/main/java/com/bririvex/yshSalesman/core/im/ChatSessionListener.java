package com.bririvex.yshSalesman.core.im;

/**
 * Tap on a friend row of the IM friend lists; receives the friend's user id.
 */
public interface ChatSessionListener {
    void onFriendClick(int id);
}
