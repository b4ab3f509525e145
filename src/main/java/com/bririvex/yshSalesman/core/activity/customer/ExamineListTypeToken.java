/*
 * Gson type token that captures the full generic type List<CustomerExamineBean>, so a JSON array
 * can be deserialized into that typed list.
 */
package com.bririvex.yshSalesman.core.activity.customer;

import com.google.gson.reflect.TypeToken;
import com.bririvex.yshSalesman.core.bean.CustomerExamineBean;

import java.util.List;

class ExamineListTypeToken extends TypeToken<List<CustomerExamineBean>> {

	final CustomerExamineActivity activity;

	ExamineListTypeToken(CustomerExamineActivity activity) {
		this.activity = activity;
	}
}
