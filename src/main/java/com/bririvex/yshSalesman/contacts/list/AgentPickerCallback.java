/*
 * Handles a pick in CreateCustomerFragment's agent chooser by writing the chosen index, that
 * agent's customer id and its label back into the owner's fields and text view.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.bean.CreateCustomerBaseData;
import com.bririvex.yshSalesman.core.dialog.ChooseDialog;

import java.util.ArrayList;

class AgentPickerCallback implements ChooseDialog.ItemSelectListener {
    final CreateCustomerFragment owner;
    /**
     * Must stay parallel to agentNames, because one position indexes both lists; for example, pos
     * 2 reads agents[2] and agentNames[2].
     */
    final ArrayList agents;
    final ArrayList agentNames;

    AgentPickerCallback(CreateCustomerFragment owner, ArrayList agents, ArrayList agentNames) {
        this.owner = owner;
        this.agents = agents;
        this.agentNames = agentNames;
    }

    @Override
    public void onItemSelected(int pos) {
        owner.agentPos = pos;
        owner.agentId = ((CreateCustomerBaseData.AgentListBean) agents.get(owner.agentPos)).getCustomerId();
        owner.agentNameText.setText((CharSequence) agentNames.get(owner.agentPos));
    }
}
