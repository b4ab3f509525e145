/*
 * Customer record that can be written with Java serialization. Most members simply store and
 * return a field. Three getters do more. getCustomerName and getTypeName substitute fixed
 * placeholder text when the stored value is null or empty. getSortLetters builds a one-letter
 * upper-case key from the effective name, using the pinyin4j PinyinHelper to map a Chinese first
 * character to the initial of its pinyin reading. Setters store raw values, so the placeholders
 * appear only when read, never in the fields.
 */
package com.bririvex.yshSalesman.core.bean;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so any value stored in the Object-typed
 * fields must itself be Serializable or writing the instance throws NotSerializableException.
 */
public class Customer implements Serializable{

    private String addTime;
    private String address;
    private int agentId;
    private String agentName;
    private String clearingForm;
    private int clearingFormId;
    private int companyID;
    private String creator;
    private int creatorId;
    private int custType;
    private int customerId;
    private String customerName;
    private String customerNo;
    private int customerType;
    private int deptId;
    private String discount;
    private String forShort;
    /**
     * Object-typed, like lastVisitTime and pingyCode; no date handling happens in this class.
     */
    private Object lastUpdTime;
    private Object lastVisitTime;
    private String linkMan;
    private String messageResuorce;
    private int messageResuorceId;
    private String parSystem;
    private String perBankCardNo;
    private String perBankName;
    private String perBankUserName;
    /**
     * Not read by getSortLetters, which works from the customer name instead, so setting this
     * field does not change the sort key.
     */
    private Object pingyCode;
    private String pubBankCardNo;
    private String pubBankName;
    private String pubBankUserName;
    private String salesman;
    private int salesmanId;
    /**
     * Stored as given; no other field is derived from it here.
     */
    private String search;
    /**
     * An int here, while AgentListBean declares seqNum as Object.
     */
    private int seqNum;
    private String showTelephone;
    private int status;
    private String telephone;
    private int typeId;
    private String typeName;

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getClearingForm() {
        return clearingForm;
    }

    public int getClearingFormId() {
        return clearingFormId;
    }

    public int getCompanyID() {
        return companyID;
    }

    public String getCreator() {
        return creator;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public int getCustType() {
        return custType;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so both return the
        // placeholder; a name of only spaces is not empty and is returned unchanged.
        if(TextUtils.isEmpty(customerName)){
            return "未知客户";
        }
        return customerName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public int getCustomerType() {
        return customerType;
    }

    public int getDeptId() {
        return deptId;
    }

    public String getDiscount() {
        return discount;
    }

    public String getForShort() {
        return forShort;
    }

    public Object getLastUpdTime() {
        return lastUpdTime;
    }

    public Object getLastVisitTime() {
        return lastVisitTime;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getMessageResuorce() {
        return messageResuorce;
    }

    public int getMessageResuorceId() {
        return messageResuorceId;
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

    public Object getPingyCode() {
        return pingyCode;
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

    public String getSalesman() {
        return salesman;
    }

    public int getSalesmanId() {
        return salesmanId;
    }

    public String getSearch() {
        return search;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public String getShowTelephone() {
        return showTelephone;
    }

    /**
     * Reads getCustomerName(), so a null or empty name sorts by the placeholder. The
     * first-character substring needs a name of at least one character. Its pinyin
     * initial (the character itself when it has no pinyin) is upper-cased with the default locale.
     */
    public String getSortLetters() {
        // Because getCustomerName never returns null or empty, first always holds one character;
        // for the name "apple" it is "a".
        String first = TextUtils.substring(getCustomerName(),0,1);
        // pinyin4j returns null for characters that have no Chinese reading, such as Latin letters
        // or digits. For a Chinese character with several readings, only the first element of the
        // array is used below.
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first.charAt(0));
        // Worked cases: "apple" has no pinyin, so "a" becomes "A"; a Chinese first character whose
        // first reading is "zhang1" gives "z", which becomes "Z".
        return (pinyin == null ? first : pinyin[0].substring(0, 1)).toUpperCase();
    }

    public int getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        // Same rule as getCustomerName: null or zero-length typeName yields the placeholder, while
        // the field itself stays as stored.
        if(TextUtils.isEmpty(typeName)){
            return "未知";
        }
        return typeName;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setClearingForm(String clearingForm) {
        this.clearingForm = clearingForm;
    }

    public void setClearingFormId(int clearingFormId) {
        this.clearingFormId = clearingFormId;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setCustType(int custType) {
        this.custType = custType;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Stores the raw value, which may be null or empty; the placeholder is substituted only in
     * getCustomerName.
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setForShort(String forShort) {
        this.forShort = forShort;
    }

    public void setLastUpdTime(Object lastUpdTime) {
        this.lastUpdTime = lastUpdTime;
    }

    public void setLastVisitTime(Object lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setMessageResuorce(String messageResuorce) {
        this.messageResuorce = messageResuorce;
    }

    public void setMessageResuorceId(int messageResuorceId) {
        this.messageResuorceId = messageResuorceId;
    }

    public void setParSystem(String parSystem) {
        this.parSystem = parSystem;
    }

    public void setPerBankCardNo(String perBankCardNo) {
        this.perBankCardNo = perBankCardNo;
    }

    public void setPerBankName(String perBankName) {
        this.perBankName = perBankName;
    }

    public void setPerBankUserName(String perBankUserName) {
        this.perBankUserName = perBankUserName;
    }

    public void setPingyCode(Object pingyCode) {
        this.pingyCode = pingyCode;
    }

    public void setPubBankCardNo(String pubBankCardNo) {
        this.pubBankCardNo = pubBankCardNo;
    }

    public void setPubBankName(String pubBankName) {
        this.pubBankName = pubBankName;
    }

    public void setPubBankUserName(String pubBankUserName) {
        this.pubBankUserName = pubBankUserName;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public void setSalesmanId(int salesmanId) {
        this.salesmanId = salesmanId;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * No range check; the value is stored as given.
     */
    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public void setShowTelephone(String showTelephone) {
        this.showTelephone = showTelephone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
