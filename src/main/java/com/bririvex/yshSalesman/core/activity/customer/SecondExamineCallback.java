package com.bririvex.yshSalesman.core.activity.customer;

import com.bririvex.yshSalesman.comm.widget.DialogHelper;

/**
 * Dialog callback that passes the chosen text as a status, together with its value, to
 * handleSecondExamineInput. Cancelling does nothing.
 */
class SecondExamineCallback implements DialogHelper.DialogCallback {

	final CustomerExamineActivity activity;
	final String value;

	SecondExamineCallback(CustomerExamineActivity activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public <T> void onResult(T res) {
		final String status = (String) res;
		activity.handleSecondExamineInput(value, status);
	}

	@Override
	public void cancel() {

	}
}
