package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's MsgAttachment: the custom payload of a message.
 */
public interface MsgAttachment extends Serializable {
}
