/*
 * Form for creating a customer, or for editing one delivered by an ALTER_MY_CUSTOMER event when
 * the arguments carry a nonzero "isEdit". initData reads the mode, wires the click handlers and
 * requests base data as request 0. The picker rows open their chooser only once that data has
 * arrived, and each chooser gets a callback object that holds this fragment. The save button
 * checks the required fields in a fixed order and sends request 1; when it succeeds, the form is
 * reset, the listener is notified and the activity finishes. In create mode the form is also kept
 * as a JSON draft through SystemConstants: initData restores it, and onDestroy writes or clears
 * it.
 */
package com.bririvex.yshSalesman.contacts.list;

import com.bririvex.yshSalesman.core.constant.EventBusConstants;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvex.yshSalesman.R;
import com.bririvex.yshSalesman.comm.util.JsonUtils;
import com.bririvex.yshSalesman.comm.util.MoneyInputFilter;
import com.bririvex.yshSalesman.comm.util.ToastUtils;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.core.base.BaseFragment;
import com.bririvex.yshSalesman.core.bean.CreateCustomerBaseData;
import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.core.bean.EventBusMsg;
import com.bririvex.yshSalesman.core.constant.SystemConstants;
import com.bririvex.yshSalesman.core.dialog.ChooseDialog;
import com.bririvex.yshSalesman.core.dialog.CustomerTypeChooseDialog;

import java.util.ArrayList;

/**
 * 新建客户
 **/
public class CreateCustomerFragment extends BaseFragment {
    /*保存客户信息到本地*/
    private class SaveInfo {

        /**
         * Snapshot of the form that saveDraft serializes with JsonUtils and restoreDraft reads
         * back. The four *Pos fields are indexes into the name lists given to ChooseDialog, with
         * -1 meaning nothing was picked. The int ids use 0 for no choice, the same value the save
         * checks reject.
         */
        private int customerCategoryPos;
        /**
         * Chooser index into the agent name list. saveDraft stores -1 here whenever the customer
         * type is not 3.
         */
        private int agentPos;
        private int msgSourcePos;
        private int clearingFormPos;

        /**
         * Display names are kept beside the ids so that restoreDraft can put them straight back
         * into the TextViews without looking them up in the base data.
         */
        String customerTypeName;
        String agentName;
        String customerName;
        String linkMan;
        String telephone;
        int customerCategoryId;
        String customerCategoryName;
        String perBankUserName;
        String perBankName;
        String perBankCardNo;
        String pubBankUserName;
        String pubBankName;
        String pubBankCardNo;
        int clearingFormId;
        String clearingFormName;
        int msgSourceId;
        String msgSourceName;
        /**
         * Kept as the raw trimmed text of the credit field, not as the float the save request
         * sends. An empty field therefore stays empty after a restore.
         */
        String discount;
        String parSystem;
        /**
         * Same codes as the fragment field: 1, 2 or 3 as mapped in handleEvent, and 0 when nothing
         * was chosen.
         */
        int customerType;
        int agentId;
        String address;
        String shortName;


        /**
         * Takes the values in field order. saveDraft passes its trimmed texts here, with the agent
         * values already cleared for any type other than 3.
         */
        public SaveInfo(int customerCategoryPos, int agentPos, int msgSourcePos, int clearingFormPos,
                        String customerTypeName, String agentName, String customerName, String linkMan,
                        String telephone, int customerCategoryId, String customerCategoryName,
                        String perBankUserName, String perBankName, String perBankCardNo,
                        String pubBankUserName, String pubBankName, String pubBankCardNo,
                        int clearingFormId, String clearingFormName, int msgSourceId,
                        String msgSourceName, String discount, String parSystem, int customerType,
                        int agentId, String address, String shortName) {
            this.customerCategoryPos = customerCategoryPos;
            this.agentPos = agentPos;
            this.msgSourcePos = msgSourcePos;
            this.clearingFormPos = clearingFormPos;
            this.customerTypeName = customerTypeName;
            this.agentName = agentName;
            this.customerName = customerName;
            this.linkMan = linkMan;
            this.telephone = telephone;
            this.customerCategoryId = customerCategoryId;
            this.customerCategoryName = customerCategoryName;
            this.perBankUserName = perBankUserName;
            this.perBankName = perBankName;
            this.perBankCardNo = perBankCardNo;
            this.pubBankUserName = pubBankUserName;
            this.pubBankName = pubBankName;
            this.pubBankCardNo = pubBankCardNo;
            this.clearingFormId = clearingFormId;
            this.clearingFormName = clearingFormName;
            this.msgSourceId = msgSourceId;
            this.msgSourceName = msgSourceName;
            this.discount = discount;
            this.parSystem = parSystem;
            this.customerType = customerType;
            this.agentId = agentId;
            this.address = address;
            this.shortName = shortName;
        }

        public String getAddress() {
            return address;
        }

        public String getAgentName() {
            return agentName;
        }

        public int getAgentId() {
            return agentId;
        }

        public int getAgentPos() {
            return agentPos;
        }

        public int getClearingFormPos() {
            return clearingFormPos;
        }

        public String getClearingFormName() {
            return clearingFormName;
        }

        public int getClearingFormId() {
            return clearingFormId;
        }

        /**
         * restoreDraft uses this to refill the customer name field.
         */
        public String getCustomerName2() {
            return customerName;
        }

        public String getCustomerTypeName() {
            return customerTypeName;
        }

        public int getCustomerType() {
            return customerType;
        }

        public int getCustomerCategoryPos() {
            return customerCategoryPos;
        }

        public String getDiscount() {
            return discount;
        }

        public int getMsgSourcePos() {
            return msgSourcePos;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getMsgSourceName() {
            return msgSourceName;
        }

        public int getMsgSourceId() {
            return msgSourceId;
        }

        public String getParSystem() {
            return parSystem;
        }

        public String getPerBankCardNo() {
            return perBankCardNo;
        }

        public String getPerBankName() {
            return perBankName;
        }

        public String getPerBankUserName() {
            return perBankUserName;
        }

        public String getPubBankCardNo() {
            return pubBankCardNo;
        }

        public String getPubBankName() {
            return pubBankName;
        }

        public String getPubBankUserName() {
            return pubBankUserName;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getCustomerCategoryId() {
            return customerCategoryId;
        }

        public String getCustomerCategoryName() {
            return customerCategoryName;
        }
    }


    /**
     * Each picker row opens a chooser on click. The TextView beside it shows the chosen name, and
     * that text is what isFormEmpty, saveDraft and the save request read.
     */
    private LinearLayout customerCategoryLayout;//客户类别布局
    TextView customerTypeText;
    LinearLayout agentLayout;//代理布局
    TextView agentNameText;
    /**
     * Chooser positions start at -1 for "nothing chosen" and are passed to ChooseDialog.show as
     * the current selection. They go into the draft but are never sent to the server.
     */
    int customerCategoryPos = -1;
    int agentPos = -1;//代理索引

    private EditText customerNameEdit;//客户名称
    private LinearLayout customerTypeLayout;//客户类型
    TextView customerCategoryText;
    private EditText linkManEdit;//联系人
    private EditText telephoneEdit;//联系电话
    private LinearLayout msgSourceLayout;//信息来源
    TextView msgSourceText;
    private EditText addressEdit;//收货地址
    private EditText shortNameEdit;//简称
    private EditText perBankCardNoEdit;//对私 银行卡号
    private EditText perBankUserNameEdit;//对私 开户名
    private EditText perBankNameEdit;//对私 开户行
    private EditText pubBankCardNoEdit;//对公 银行卡号
    private EditText pubBankUserNameEdit;//对公 开户名
    private EditText pubBankNameEdit;//对公 开户行
    private EditText parSystemEdit;//PAR或账期
    private LinearLayout clearingFormLayout;//结算方式
    TextView clearingFormText;
    private EditText discountEdit;//授信额度
    private TextView saveButton;//保存按钮

    /**
     * Ids come from the choosers, the draft or an edit event, and 0 means not chosen. The save
     * checks treat 0 as missing for type, category and message source, and for agent when the type
     * is 3.
     */
    int customerType;//客户类别
    int agentId;//代理
    int customerCategoryId;//客户分类
    int msgSourceId;//信息来源
    int clearingFormId;//结算方式
    int msgSourcePos = -1;//信息来源
    int clearingFormPos = -1;//结算方式

    /**
     * Set only by an ALTER_MY_CUSTOMER event in edit mode. Otherwise it stays 0 and is sent as is
     * in the save request.
     */
    private int customerId;//客户ID
    /**
     * Notified after request 1 succeeds and before the activity is finished. Skipped when null.
     */
    private OnSaveSuccessListener successListener;//添加、修改数据成功的回调
    /**
     * Null until request 0 succeeds with a non-null result. Every picker click is ignored while it
     * is null.
     */
    private CreateCustomerBaseData baseData;//新建客户相关数据
    /**
     * 0 is create mode, and it is also the value when there are no arguments or no "isEdit" key:
     * the draft is restored and saved, and edit events are ignored. Any other value is edit mode.
     */
    private int editMode;//编辑模式

    //加载新建客户的相关基础数据
    private void loadBaseData() {
        // Request id 0. onRequestSuccess parses the JSON reply into baseData.
        sendRequest(ApiRequests.toCreateCustomer(), 0, false);
    }

    //重置数据
    private void resetForm() {
        // Every picker returns to -1 or 0 and every text field is emptied. Afterwards
        // isFormEmpty reports an empty form.
        customerCategoryPos = -1;
        agentPos = -1;
        msgSourcePos = -1;
        clearingFormPos = -1;
        shortNameEdit.setText("");
        customerTypeText.setText("");
        agentNameText.setText("");
        customerNameEdit.setText("");
        linkManEdit.setText("");
        telephoneEdit.setText("");
        customerCategoryId = 0;
        customerCategoryText.setText("");
        perBankUserNameEdit.setText("");
        perBankNameEdit.setText("");
        perBankCardNoEdit.setText("");
        pubBankUserNameEdit.setText("");
        pubBankNameEdit.setText("");
        pubBankCardNoEdit.setText("");
        clearingFormId = 0;
        clearingFormText.setText("");
        msgSourceId = 0;
        msgSourceText.setText("");
        discountEdit.setText("");
        parSystemEdit.setText("");
        // The customer type returns to 0, but the agent row's visibility is not changed here.
        customerType = 0;
        agentId = 0;
        addressEdit.setText("");
    }

    //保存草稿
    private void saveDraft() {
        // Reads every field as trimmed text, together with the current ids and chooser positions,
        // packs them into SaveInfo and stores the JSON through SystemConstants, replacing any
        // earlier draft.
        String customerTypeName = customerTypeText.getText().toString().trim();//客户类型
        String customerName = customerNameEdit.getText().toString().trim();//客户名称
        String agentName = agentNameText.getText().toString().trim();//代理

        String linkMan = linkManEdit.getText().toString().trim();//联系人
        String telephone = telephoneEdit.getText().toString().trim();//联系电话
        int customerCategoryId2 = customerCategoryId;//客户分类
        String customerCategoryName = customerCategoryText.getText().toString().trim();//客户分类

        String perBankUserName = perBankUserNameEdit.getText().toString().trim();//开户名
        String perBankName = perBankNameEdit.getText().toString().trim();//开户行
        String perBankCardNo = perBankCardNoEdit.getText().toString().trim();//卡号

        String pubBankUserName = pubBankUserNameEdit.getText().toString().trim();//开户名
        String pubBankName = pubBankNameEdit.getText().toString().trim();//开户行
        String pubBankCardNo = pubBankCardNoEdit.getText().toString().trim();//卡号

        int clearingFormId2 = clearingFormId;//结算方式
        String clearingFormName = clearingFormText.getText().toString().trim();//结算方式
        int msgSourceId2 = msgSourceId;//信息来源
        String msgSourceName = msgSourceText.getText().toString().trim();//信息来源

        String discount = discountEdit.getText().toString().trim();//授信额度
        String parSystem = parSystemEdit.getText().toString().trim();//PAR/账期

        int customerType2 = customerType;//客户类别
        int agentId2 = agentId;//代理ID

        String address = addressEdit.getText().toString().trim();//收货地址
        String shortName = shortNameEdit.getText().toString().trim();//简称

        int customerCategoryPos2 = customerCategoryPos;//客户分类索引
        int agentPos2 = agentPos;//代理索引
        // Agent data belongs only to type 3 (代理旗下). For any other type the draft gets agentPos -1,
        // an empty agent name and agentId 0. The fragment's own agentPos is reset too, so the next
        // agent chooser is opened with -1 as its position; the fragment's agentId is left as it
        // is.
        if (customerType != 3){//如果不是代理旗下
            agentPos = -1;
            agentPos2 = -1;
            agentName = "";
            agentId2 = 0;
        }

        int msgSourcePos2 = msgSourcePos;//信息来源索引
        int clearingFormPos2 = clearingFormPos;//结算方式索引

        SaveInfo info = new SaveInfo(customerCategoryPos2, agentPos2, msgSourcePos2, clearingFormPos2,
                customerTypeName, agentName, customerName, linkMan, telephone, customerCategoryId2,
                customerCategoryName, perBankUserName, perBankName, perBankCardNo, pubBankUserName,
                pubBankName, pubBankCardNo, clearingFormId2, clearingFormName, msgSourceId2,
                msgSourceName, discount, parSystem, customerType2, agentId2, address, shortName);
        // Called from onDestroy in create mode. restoreDraft reads the value back, and onDestroy
        // replaces it with null when saveOnDestroy is false.
        SystemConstants.setCreateCustomerSaveInfo(JsonUtils.toJson(info));
    }

    //取出草稿
    private void restoreDraft() {
        // When fromJson returns null, the form keeps its current values.
        SaveInfo info = JsonUtils.fromJson(SystemConstants.getCreateCustomerSaveInfo(), SaveInfo.class);
        if (info != null){
            // Positions and ids are restored along with the names. The choosers then reopen at the
            // saved entries, and the save checks see the saved ids without a new pick.
            customerCategoryPos = info.getCustomerCategoryPos();
            agentPos = info.getAgentPos();
            msgSourcePos = info.getMsgSourcePos();
            clearingFormPos = info.getClearingFormPos();

            customerTypeText.setText(info.getCustomerTypeName());
            agentNameText.setText(info.getAgentName());
            customerNameEdit.setText(info.getCustomerName2());
            linkManEdit.setText(info.getLinkMan());
            telephoneEdit.setText(info.getTelephone());
            customerCategoryId = info.getCustomerCategoryId();
            customerCategoryText.setText(info.getCustomerCategoryName());
            perBankUserNameEdit.setText(info.getPerBankUserName());
            perBankNameEdit.setText(info.getPerBankName());
            perBankCardNoEdit.setText(info.getPerBankCardNo());
            pubBankUserNameEdit.setText(info.getPubBankUserName());
            pubBankNameEdit.setText(info.getPubBankName());
            pubBankCardNoEdit.setText(info.getPubBankCardNo());
            clearingFormId = info.getClearingFormId();
            clearingFormText.setText(info.getClearingFormName());
            msgSourceId = info.getMsgSourceId();
            msgSourceText.setText(info.getMsgSourceName());
            discountEdit.setText(info.getDiscount());
            parSystemEdit.setText(info.getParSystem());
            // customerType is restored here, before initData uses it to decide whether the agent
            // row is visible.
            customerType = info.getCustomerType();
            agentId = info.getAgentId();
            addressEdit.setText(info.getAddress());
            shortNameEdit.setText(info.shortName);
        }
    }


    /**
     * True only when every text field and picker label is blank after trimming. Ids and chooser
     * positions are not looked at.
     */
    public boolean isFormEmpty() {
        //判断空
        String customerTypeName = customerTypeText.getText().toString().trim();//客户类型
        String customerName = customerNameEdit.getText().toString().trim();//客户名称
        String agentName = agentNameText.getText().toString().trim();//代理

        String linkMan = linkManEdit.getText().toString().trim();//联系人
        String telephone = telephoneEdit.getText().toString().trim();//联系电话

        String customerCategoryName = customerCategoryText.getText().toString().trim();//客户分类

        String perBankUserName = perBankUserNameEdit.getText().toString().trim();//开户名
        String perBankName = perBankNameEdit.getText().toString().trim();//开户行
        String perBankCardNo = perBankCardNoEdit.getText().toString().trim();//卡号

        String pubBankUserName = pubBankUserNameEdit.getText().toString().trim();//开户名
        String pubBankName = pubBankNameEdit.getText().toString().trim();//开户行
        String pubBankCardNo = pubBankCardNoEdit.getText().toString().trim();//卡号

        String clearingFormName = clearingFormText.getText().toString().trim();//结算方式
        String msgSourceName = msgSourceText.getText().toString().trim();//信息来源

        String discount = discountEdit.getText().toString().trim();//授信额度
        String parSystem = parSystemEdit.getText().toString().trim();//PAR/账期
        String address = addressEdit.getText().toString().trim();//收货地址
        String shortName = shortNameEdit.getText().toString().trim();//简称

        return TextUtils.isEmpty(customerTypeName)
                && TextUtils.isEmpty(customerName)
                && TextUtils.isEmpty(agentName)
                && TextUtils.isEmpty(linkMan)
                && TextUtils.isEmpty(telephone)
                && TextUtils.isEmpty(customerCategoryName)
                && TextUtils.isEmpty(perBankUserName)
                && TextUtils.isEmpty(perBankName)
                && TextUtils.isEmpty(perBankCardNo)
                && TextUtils.isEmpty(pubBankUserName)
                && TextUtils.isEmpty(pubBankName)
                && TextUtils.isEmpty(pubBankCardNo)
                && TextUtils.isEmpty(clearingFormName)
                && TextUtils.isEmpty(msgSourceName)
                && TextUtils.isEmpty(discount)
                && TextUtils.isEmpty(parSystem)
                && TextUtils.isEmpty(address)
                && TextUtils.isEmpty(shortName);
    }

    @Override
    public void onClick(View v) {
        // One handler serves all six views registered in initData. Each case does nothing while
        // baseData is null.
        switch (v.getId()) {
            case R.id.customer_type_layout://选择客户类型
                if (baseData != null) {
                    ArrayList<CreateCustomerBaseData.CustomerTypeListBean> customerTypeList = baseData.getCustomerTypeList();
                    CustomerTypeChooseDialog.show(activity, customerTypeList, new TextPickerCallback(this));
                }
                break;
            // Each chooser case builds its name list in the same order as its bean list, so the
            // index the chooser reports lines up with the bean at that index in the list handed to
            // the callback.
            case R.id.agentLayout://选择代理商
                if (baseData != null) {
                    ArrayList<CreateCustomerBaseData.AgentListBean> agentList = baseData.getAgentList();
                    ArrayList<String> agentNames = new ArrayList<>();
                    for (int i = 0; i < agentList.size(); i++) {
                        agentNames.add(agentList.get(i).getCustomerName());
                    }
                    ChooseDialog.show(activity, agentPos, "选择代理", agentNames, new AgentPickerCallback(this, agentList, agentNames));
                }
                break;
            case R.id.customer_category_layout://选择客户类型
                if (baseData != null) {
                    ArrayList<CreateCustomerBaseData.CustomerCategoryBean> customerCategory = baseData.getCustomerCategory();
                    ArrayList<String> customerCategoryNames = new ArrayList<>();
                    for (int i = 0; i < customerCategory.size(); i++) {
                        customerCategoryNames.add(customerCategory.get(i).getValue());
                    }
                    ChooseDialog.show(activity, customerCategoryPos, "客户类型", customerCategoryNames, new CategoryPickerCallback(this, customerCategory, customerCategoryNames));
                }
                break;
            case R.id.msg_source_layout://选择消息来源
                if (baseData != null) {
                    ArrayList<CreateCustomerBaseData.MsgResuorceListBean> msgResuorceList = baseData.getMsgResuorceList();
                    ArrayList<String> names = new ArrayList<>();
                    for (int i = 0; i < msgResuorceList.size(); i++) {
                        names.add(msgResuorceList.get(i).getName());
                    }
                    ChooseDialog.show(activity, msgSourcePos, "信息来源", names, new ItemResourcePickerCallback(this, msgResuorceList, names));
                }
                break;
            case R.id.clearing_form_layout://选择结算方式
                if (baseData != null) {
                    ArrayList<CreateCustomerBaseData.ClearingFormListBean> clearingFormList = baseData.getClearingFormList();
                    ArrayList<String> names = new ArrayList<>();
                    for (int i = 0; i < clearingFormList.size(); i++) {
                        names.add(clearingFormList.get(i).getName());
                    }
                    ChooseDialog.show(activity, clearingFormPos, "结算方式", names, new ClearingFormPickListener(this, clearingFormList, names));
                }
                break;
            // Every field is collected before validation. The agent id is a local copy, so zeroing
            // it for types other than 3 does not change the fragment's agentId.
            case R.id.save_button://保存按钮
                //判断空
                int customerId2 = this.customerId;//客户ID
                String customerName = customerNameEdit.getText().toString().trim();//客户名称
                String linkMan = linkManEdit.getText().toString().trim();//联系人
                String telephone = telephoneEdit.getText().toString().trim();//联系电话
                int customerCategory1 = customerCategoryId;//客户分类
                String customerCategoryName = customerCategoryText.getText().toString().trim();//客户分类名称
                String perBankUserName = perBankUserNameEdit.getText().toString().trim();//开户名
                String perBankName = perBankNameEdit.getText().toString().trim();//开户行
                String perBankCardNo = perBankCardNoEdit.getText().toString().trim();//卡号
                String pubBankUserName = pubBankUserNameEdit.getText().toString().trim();//开户名
                String pubBankName = pubBankNameEdit.getText().toString().trim();//开户行
                String pubBankCardNo = pubBankCardNoEdit.getText().toString().trim();//卡号
                int clearingForm = clearingFormId;//结算方式
                String clearingFormName = clearingFormText.getText().toString().trim();//结算方式名称
                int messageResuorce = msgSourceId;//信息来源
                String messageResuorceName = msgSourceText.getText().toString().trim();//信息来源名称

                String discount = discountEdit.getText().toString().trim();//授信额度
                // An empty credit field is sent as 0. Otherwise the text is parsed; for example,
                // "1500.50" becomes 1500.5f. The field carries the MoneyInputFilter set in
                // initData.
                float decimalDiscount = 0;
                if (!TextUtils.isEmpty(discount)) {
                    decimalDiscount = Float.valueOf(discount);
                }
                String parSystem = parSystemEdit.getText().toString().trim();//PAR/账期

                int customerType2 = customerType;//客户类别
                int agentId = this.agentId;//代理ID

                String address = addressEdit.getText().toString().trim();//收货地址
                String shortName = shortNameEdit.getText().toString().trim();//简称

                // The checks run in this order and stop at the first failure with a red toast, so
                // a tap shows at most one message and sends nothing: type, agent (type 3 only),
                // name, short name, category, contact, phone, message source, address. Bank
                // details, settlement method, credit and PAR are optional.
                if (customerType2 == 0) {
                    activity.toast.showToastRed("请选择客户类型");
                    return;
                }
                // For type 3 an agent is required. For any other type agentId is sent as 0, even
                // if an agent was picked earlier.
                if (customerType2 == 3) {
                    if (agentId == 0) {
                        activity.toast.showToastRed("请选择代理");
                        return;
                    }
                } else {
                    agentId = 0;
                }

                if (TextUtils.isEmpty(customerName)) {
                    activity.toast.showToastRed("请输入客户名称");
                    return;
                }
                if (TextUtils.isEmpty(shortName)) {
                    activity.toast.showToastRed("请输入客户简称");
                    return;
                }
                if (customerCategory1 == 0) {
                    activity.toast.showToastRed("请选择类别");
                    return;
                }
                if (TextUtils.isEmpty(linkMan)) {
                    activity.toast.showToastRed("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(telephone)) {
                    activity.toast.showToastRed("请输入联系电话");
                    return;
                }
                if (messageResuorce == 0) {
                    activity.toast.showToastRed("请选择信息来源");
                    return;
                }

                if (TextUtils.isEmpty(address)) {
                    activity.toast.showToastRed("请输入收货地址");
                    return;
                }

                // Request id 1. Each picked id is sent with its display name, and the outcome
                // arrives in onRequestSuccess or handleResponseError.
                sendRequest(ApiRequests.saveAppCustomer(customerId2, shortName, customerName, linkMan, telephone, customerCategory1, customerCategoryName, perBankUserName,
                        perBankName, perBankCardNo, pubBankUserName, pubBankName, pubBankCardNo,
                        clearingForm, clearingFormName, messageResuorce, messageResuorceName, decimalDiscount,
                        parSystem, customerType2, agentId, address), 1, false);
                break;
            default:
                break;
        }
    }

    /**
     * In create mode, decides in onDestroy whether the draft is written (true, the default) or
     * cleared.
     */
    public boolean saveOnDestroy = true;

    /**
     * Only takes effect if it is called before the fragment is destroyed.
     */
    public void setSaveOnDestroy(boolean saveOnDestroy) {
        this.saveOnDestroy = saveOnDestroy;
    }

    @Override
    public void onDestroy() {
        // Edit mode never touches the draft, so editing an existing customer leaves any pending
        // new-customer draft in place.
        if (editMode == 0) {
            if (saveOnDestroy) {
                // Writes the draft from the current view contents before super.onDestroy runs.
                this.saveDraft();
            } else {
                // Stores null in place of the draft.
                SystemConstants.setCreateCustomerSaveInfo(null);
            }
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_customer;
    }

    /**
     * Every other method uses these view fields, so the lookups have to happen before any of them
     * run.
     */
    @Override
    protected void initView(View parent) {
        customerCategoryLayout = parent.findViewById(R.id.customer_category_layout);
        customerTypeText = parent.findViewById(R.id.customer_type_text);

        agentLayout = parent.findViewById(R.id.agentLayout);
        agentNameText = parent.findViewById(R.id.agent_name_text);

        customerNameEdit = parent.findViewById(R.id.customer_name_edit);
        customerTypeLayout = parent.findViewById(R.id.customer_type_layout);
        customerCategoryText = parent.findViewById(R.id.customer_category_text);
        linkManEdit = parent.findViewById(R.id.link_man_edit);
        telephoneEdit = parent.findViewById(R.id.telephone_edit);
        msgSourceLayout = parent.findViewById(R.id.msg_source_layout);
        msgSourceText = parent.findViewById(R.id.msg_source_text);
        addressEdit = parent.findViewById(R.id.address_edit);
        shortNameEdit = parent.findViewById(R.id.short_edit);
        perBankCardNoEdit = parent.findViewById(R.id.per_bank_card_no_edit);
        perBankUserNameEdit = parent.findViewById(R.id.per_bank_user_name_edit);
        perBankNameEdit = parent.findViewById(R.id.per_bank_name_edit);
        pubBankCardNoEdit = parent.findViewById(R.id.pub_bank_card_no_edit);
        pubBankUserNameEdit = parent.findViewById(R.id.pub_bank_user_name_edit);
        pubBankNameEdit = parent.findViewById(R.id.pub_bank_name_edit);
        parSystemEdit = parent.findViewById(R.id.par_system_edit);
        clearingFormLayout = parent.findViewById(R.id.clearing_form_layout);
        clearingFormText = parent.findViewById(R.id.clearing_form_text);
        discountEdit = parent.findViewById(R.id.discount_edit);
        saveButton = parent.findViewById(R.id.save_button);
    }

    @Override
    protected void initData(View parent) {
        // The mode has to be known before restoreDraft and the edit-event handling check it.
        // Missing arguments leave it at 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            editMode = bundle.getInt("isEdit", 0);
        }
        // setFilters replaces any existing filters on the credit field with a single
        // MoneyInputFilter. This is the text the save step later parses with Float.valueOf.
        discountEdit.setFilters(new MoneyInputFilter[]{new MoneyInputFilter()});

        // All six clickable views share this fragment's onClick, which switches on the view id.
        customerCategoryLayout.setOnClickListener(this);
        agentLayout.setOnClickListener(this);
        customerTypeLayout.setOnClickListener(this);
        msgSourceLayout.setOnClickListener(this);
        clearingFormLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Base data is requested on every start, in both modes. The pickers stay inert until it
        // arrives.
        loadBaseData();
        if (editMode == 0) {
            restoreDraft();
        }
        // After restoreDraft, so a restored 代理旗下 (3) customer shows its agent row; on a fresh
        // instance customerType is 0, and the agent row starts hidden.
        if (customerType == 3){
            agentLayout.setVisibility(View.VISIBLE);
        }else {
            agentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRequestSuccess(String result, int requestId) {
        super.onRequestSuccess(result, requestId);
        switch (requestId) {
            // A null result leaves baseData as it was, so the pickers stay inert if it was still
            // null.
            case 0://基础数据
                if (result != null) {
                    baseData = JsonUtils.fromJson(result, CreateCustomerBaseData.class);
                }
                break;
            case 1:
                // The form is cleared before the activity finishes. In create mode, onDestroy then
                // saves this emptied form as the draft unless saveOnDestroy was set to false, so
                // the saved customer's entries do not come back as a draft.
                resetForm();
                if (successListener != null) {
                    successListener.onSaveSuccess();
                }
                // Both branches finish the activity; only the toast text differs between create
                // and edit mode.
                if (editMode == 0) {
                    ToastUtils.newInstance().showToast(activity, "新建客户成功");
                    activity.finish();
                } else {
                    ToastUtils.newInstance().showToast(activity, "修改客户成功");
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only delegates to BaseFragment. Nothing request-specific happens, so the form keeps its
     * contents after a failed save.
     */
    @Override
    protected void handleResponseError(String result, Integer code, int requestId) {
        super.handleResponseError(result, code, requestId);
    }

    @Override
    protected void handleEvent(EventBusMsg msg) {
        super.handleEvent(msg);
        // Only ALTER_MY_CUSTOMER is handled, and only in edit mode. The payload is cast to
        // Customer.
        if (msg.getmStatus() == EventBusConstants.ALTER_MY_CUSTOMER) {
            if (editMode == 0) {
                return;
            }
            Customer customer = (Customer) msg.getT();
            // Stored so that the save request carries this customer's id.
            customerId = customer.getCustomerId();//客户ID
            customerType = customer.getCustomerType();
            String type = "";
            // Type codes map to labels: 1 is 直营, 2 is 代理, 3 is 代理旗下. Any other code leaves the
            // label empty while customerType keeps the code.
            if (customerType == 1) {
                type = "直营";
            } else if (customerType == 2) {
                type = "代理";
            } else if (customerType == 3) {
                type = "代理旗下";
            }
            customerTypeText.setText(type);//客户类型
            customerNameEdit.setText(customer.getCustomerName());//客户名称

            customerCategoryId = customer.getTypeId();
            customerCategoryText.setText(customer.getTypeName());

            // Agent id and name are filled only for 代理旗下, which is also the only type whose agent
            // row is made visible.
            if (TextUtils.equals(type, "代理旗下")) {
                agentId = customer.getAgentId();
                agentNameText.setText(customer.getAgentName());
                agentLayout.setVisibility(View.VISIBLE);
            } else {
                agentLayout.setVisibility(View.GONE);
            }


            linkManEdit.setText(customer.getLinkMan());//联系人
            telephoneEdit.setText(customer.getShowTelephone());//电话
            addressEdit.setText(customer.getAddress());//收货地址
            // Optional fields are written only when the customer has a non-empty value. A field
            // that is empty on the customer keeps whatever the form already shows.
            if (!TextUtils.isEmpty(customer.getForShort())) {
                shortNameEdit.setText(customer.getForShort());//简称
            }
            if (!TextUtils.isEmpty(customer.getPerBankUserName())) {
                perBankUserNameEdit.setText(customer.getPerBankUserName());//开户名(对私)
            }
            if (!TextUtils.isEmpty(customer.getPerBankName())) {
                perBankNameEdit.setText(customer.getPerBankName());//开户行(对私)
            }
            if (!TextUtils.isEmpty(customer.getPerBankCardNo())) {
                perBankCardNoEdit.setText(customer.getPerBankCardNo());//银行账号(对私)
            }
            if (!TextUtils.isEmpty(customer.getPubBankUserName())) {
                pubBankUserNameEdit.setText(customer.getPubBankUserName());//开户名(对公)
            }
            if (!TextUtils.isEmpty(customer.getPubBankName())) {
                pubBankNameEdit.setText(customer.getPubBankName());//开户行(对公)
            }
            if (!TextUtils.isEmpty(customer.getPubBankCardNo())) {
                pubBankCardNoEdit.setText(customer.getPubBankCardNo());//银行账号(对公)
            }
            // The settlement-method and message-source ids are copied together with their names,
            // and only when the name is non-empty. Otherwise the ids keep their previous value,
            // which is 0 on a fresh form, and a missing message source then fails the save check.
            if (!TextUtils.isEmpty(customer.getClearingForm())) {
                clearingFormText.setText(customer.getClearingForm());//结算方式
                clearingFormId = customer.getClearingFormId();//结算方式ID
            }

            if (!TextUtils.isEmpty(customer.getMessageResuorce())) {
                msgSourceId = customer.getMessageResuorceId();
                msgSourceText.setText(customer.getMessageResuorce());//消息来源
            }


            if (!TextUtils.isEmpty(customer.getDiscount())) {
                discountEdit.setText(customer.getDiscount());//优惠
            }
            if (!TextUtils.isEmpty(customer.getParSystem())) {
                parSystemEdit.setText(customer.getParSystem());//Par系统
            }
        }
    }

    /**
     * 添加、修改数据成功回调监听
     */
    public interface OnSaveSuccessListener {

        /**
         * Called once for each successful save request, before the activity finishes.
         */
        void onSaveSuccess();
    }
}
