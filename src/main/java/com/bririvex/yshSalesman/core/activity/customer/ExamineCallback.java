/*
 * Dialog callback that casts the dialog's result to a String reason and passes it, with the value
 * fixed at construction, to the examine activity's input handler.
 */
package com.bririvex.yshSalesman.core.activity.customer;

import com.bririvex.yshSalesman.comm.widget.DialogHelper;

class ExamineCallback implements DialogHelper.DialogCallback {

	final CustomerExamineActivity activity;
	final String value;

	ExamineCallback(CustomerExamineActivity activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public <T> void onResult(T res) {
		// The cast expects the dialog to deliver a String and throws ClassCastException for any
		// other type.
		final String reason = (String) res;
		activity.handleExamineInput(value, reason);
	}

	@Override
	public void cancel() {

	}
}
