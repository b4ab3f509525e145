/*
 * Holds five lookup lists, each a list of one of the nested bean types, that supply choices for
 * filling in a new customer record. Nothing here is computed: every outer getter hands back the
 * very list reference its setter stored, so changes made through a returned list show up here too,
 * and a list reads null until its setter runs. The nested beans are plain holders with matching
 * get/set pairs. Only two of them have a constructor that takes arguments.
 */
package com.bririvex.yshSalesman.core.bean;

import java.util.ArrayList;

public class CreateCustomerBaseData {

    /**
     * All five list fields start as null, so callers must set them or check for null before
     * iterating.
     */
    private ArrayList<CustomerCategoryBean> customerCategory;
    private ArrayList<CustomerTypeListBean> customerTypeList;
    private ArrayList<AgentListBean> agentList;
    private ArrayList<MsgResuorceListBean> msgResuorceList;
    private ArrayList<ClearingFormListBean> clearingFormList;

    /**
     * Returns the stored ArrayList itself rather than a copy, so adding or removing entries
     * through it changes this object's list.
     */
    public ArrayList<AgentListBean> getAgentList() {
        return agentList;
    }

    public ArrayList<ClearingFormListBean> getClearingFormList() {
        return clearingFormList;
    }

    public ArrayList<CustomerCategoryBean> getCustomerCategory() {
        return customerCategory;
    }

    public ArrayList<CustomerTypeListBean> getCustomerTypeList() {
        return customerTypeList;
    }

    public ArrayList<MsgResuorceListBean> getMsgResuorceList() {
        return msgResuorceList;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list are
     * seen through getAgentList.
     */
    public void setAgentList(ArrayList<AgentListBean> agentList) {
        this.agentList = agentList;
    }

    public void setClearingFormList(ArrayList<ClearingFormListBean> clearingFormList) {
        this.clearingFormList = clearingFormList;
    }

    public void setCustomerCategory(ArrayList<CustomerCategoryBean> customerCategory) {
        this.customerCategory = customerCategory;
    }

    public void setCustomerTypeList(ArrayList<CustomerTypeListBean> customerTypeList) {
        this.customerTypeList = customerTypeList;
    }

    public void setMsgResuorceList(ArrayList<MsgResuorceListBean> msgResuorceList) {
        this.msgResuorceList = msgResuorceList;
    }

    /**
     * Id/value pair. Declaring this two-argument constructor removes Java's implicit no-argument
     * one, so every instance must be created with both values; the setters can still replace them
     * afterwards.
     */
    public static class CustomerCategoryBean {

        public CustomerCategoryBean(int id, String value) {
            this.id = id;
            this.value = value;
        }

        /**
         * Declared after the constructor, but Java runs field initialisation first, and since
         * these fields have no initialisers the constructor's assignments are what fill them.
         */
        private int id;
        private String value;

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * All three int fields read 0 until set, so a stored 0 cannot be told apart from a value that
     * was never assigned; typeName stays null until set.
     */
    public static class CustomerTypeListBean {

        private int companyID;
        private int parentId;
        private int typeId;
        private String typeName;

        public int getCompanyID() {
            return companyID;
        }

        public int getParentId() {
            return parentId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setCompanyID(int companyID) {
            this.companyID = companyID;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * Wide record bean. Its fields mix String, int and Object types. The Object-typed ones accept
     * a value of any runtime type, so a caller must check and cast before treating one as a
     * number, text or date.
     */
    public static class AgentListBean {

        private String addTime;
        private String address;
        /**
         * Typed as Object here while Customer declares agentId as int, so copying between the two
         * needs an explicit conversion and a check for null.
         */
        private Object agentId;
        private String clearingForm;
        private Object clearingFormId;
        private int companyID;
        private String creator;
        private int creatorId;
        private int customerId;
        private String customerName;
        private String customerNo;
        private int customerType;
        private int deptId;
        /**
         * Object rather than a number or String; whatever was stored is returned unchanged by
         * getDiscount.
         */
        private Object discount;
        private Object forShort;
        /**
         * Both time fields are Object, so no date parsing or formatting happens in this class.
         */
        private Object lastUpdTime;
        private Object lastVisitTime;
        private String linkMan;
        private String messageResuorce;
        private int messageResuorceId;
        private Object parSystem;
        /**
         * The per- and pub- bank fields are all Object, unlike the String fields of the same names
         * in Customer.
         */
        private Object perBankCardNo;
        private Object perBankName;
        private Object perBankUserName;
        private Object pingyCode;
        private Object pubBankCardNo;
        private Object pubBankName;
        private Object pubBankUserName;
        private String salesman;
        private int salesmanId;
        /**
         * Stored independently of customerName, telephone and the other fields; nothing in this
         * class derives or refreshes it.
         */
        private String search;
        private Object seqNum;
        /**
         * Kept separately from telephone; this class never copies or derives one from the other.
         */
        private String showTelephone;
        /**
         * Plain int that defaults to 0; no range is enforced by the setter.
         */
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

        public Object getAgentId() {
            return agentId;
        }

        public String getClearingForm() {
            return clearingForm;
        }

        public Object getClearingFormId() {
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

        public int getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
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

        public Object getDiscount() {
            return discount;
        }

        public Object getForShort() {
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

        public Object getParSystem() {
            return parSystem;
        }

        public Object getPerBankCardNo() {
            return perBankCardNo;
        }

        public Object getPerBankName() {
            return perBankName;
        }

        public Object getPerBankUserName() {
            return perBankUserName;
        }

        public Object getPingyCode() {
            return pingyCode;
        }

        public Object getPubBankCardNo() {
            return pubBankCardNo;
        }

        public Object getPubBankName() {
            return pubBankName;
        }

        public Object getPubBankUserName() {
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

        public Object getSeqNum() {
            return seqNum;
        }

        public String getShowTelephone() {
            return showTelephone;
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
            return typeName;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAgentId(Object agentId) {
            this.agentId = agentId;
        }

        public void setClearingForm(String clearingForm) {
            this.clearingForm = clearingForm;
        }

        public void setClearingFormId(Object clearingFormId) {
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

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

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

        public void setDiscount(Object discount) {
            this.discount = discount;
        }

        public void setForShort(Object forShort) {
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

        public void setParSystem(Object parSystem) {
            this.parSystem = parSystem;
        }

        public void setPerBankCardNo(Object perBankCardNo) {
            this.perBankCardNo = perBankCardNo;
        }

        public void setPerBankName(Object perBankName) {
            this.perBankName = perBankName;
        }

        public void setPerBankUserName(Object perBankUserName) {
            this.perBankUserName = perBankUserName;
        }

        public void setPingyCode(Object pingyCode) {
            this.pingyCode = pingyCode;
        }

        public void setPubBankCardNo(Object pubBankCardNo) {
            this.pubBankCardNo = pubBankCardNo;
        }

        public void setPubBankName(Object pubBankName) {
            this.pubBankName = pubBankName;
        }

        public void setPubBankUserName(Object pubBankUserName) {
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

        public void setSeqNum(Object seqNum) {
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

    /**
     * Entry of the list held in msgResuorceList, with the same five fields as ClearingFormListBean
     * but a separate type.
     */
    public static class MsgResuorceListBean {

        /**
         * Only itemId and name are set here; companyId, dictId and sort stay 0 until their setters
         * run. Like CustomerCategoryBean, this class has no no-argument constructor because this
         * one is declared.
         */
        public MsgResuorceListBean(int itemId, String name) {
            this.itemId = itemId;
            this.name = name;
        }

        private int companyId;
        private int dictId;
        private int itemId;
        private String name;
        /**
         * Plain int; nothing here orders the outer list by it.
         */
        private int sort;

        public int getCompanyId() {
            return companyId;
        }

        public int getDictId() {
            return dictId;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Same five fields as CreateOrderBasicsData.ClearingFormListBean, yet a different nested type,
     * so an instance of one cannot be assigned to a variable or list of the other without copying
     * field by field.
     */
    public static class ClearingFormListBean {

        /**
         * Unlike MsgResuorceListBean, this class declares no constructor, so it gets Java's
         * implicit no-argument one and every int field starts at 0.
         */
        private int companyId;
        private int dictId;
        private int itemId;
        private String name;
        private int sort;

        public int getCompanyId() {
            return companyId;
        }

        public int getDictId() {
            return dictId;
        }

        public int getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public int getSort() {
            return sort;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setDictId(int dictId) {
            this.dictId = dictId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
