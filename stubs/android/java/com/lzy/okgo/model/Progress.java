package com.lzy.okgo.model;

import java.io.Serializable;

/**
 * Stand-in for OkGo's Progress: how far a transfer has come.
 */
public class Progress implements Serializable {

    /** Done part, 0 to 1; 0 while the total size is unknown. */
    public float fraction;
    /** Total bytes, -1 when unknown. */
    public long totalSize;
    public long currentSize;
}
