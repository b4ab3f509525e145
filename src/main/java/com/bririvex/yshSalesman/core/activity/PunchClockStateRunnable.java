/*
 * Sets the punch-clock view to state 3 whenever run executes, so posting this runnable defers that
 * change.
 */
package com.bririvex.yshSalesman.core.activity;

class PunchClockStateRunnable implements Runnable {
    final PunchClockActivity activity;

    PunchClockStateRunnable(PunchClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.punchClockView.setState(3);
    }
}
