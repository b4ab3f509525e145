/*
 * Wraps the app's persisted settings behind static getters and setters, each reading or writing
 * one SharedPreferences key through SharedPreferenceUtils with the application context. Plain
 * values such as the token, year, company name, last account and the search histories pass through
 * as strings, and the flags for login, remember-password and privacy consent as booleans that read
 * false until first written. User info and IM login info are written as JSON strings and read back
 * as parsed objects, so the setter and getter of each of those pairs use different types.
 */
package com.bririvex.yshSalesman.core.constant;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.bririvex.yshSalesman.comm.util.SharedPreferenceUtils;
import com.bririvex.yshSalesman.core.application.AppApplication;
import com.bririvex.yshSalesman.core.bean.UserInfo;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class SystemConstants {
    //用户唯一标识
    private static final String sToken = "token";
    //时间
    private static final String sYearMonth = "yearMonth";
    /**
     * The year and yearMonth keys are stored independently; setting one does not update the other.
     */
    private static final String sYear = "year";

    //缓存登陆信息
    private static final String sUserInfo = "userInfo";
    private static final String sLastLoginAccount = "lastLoginAccount";
    private static final String sLastLoginPassword = "lastLoginPassword";

    //是否登陆
    private static final String sLogin = "login";

    //IM登陆的信息
    private static final String sLoginInfo = "loginInfo";

    //缓存的人员ID
    private static final String sUserId = "userId";

    //缓存的新增客户回退数据
    private static final String sCreateCustomerSaveInfo = "createCustomerSaveInfo";

    //搜索员工或群组的历史记录
    private static final String sSearchEmployeeOrGroupHistory = "searchEmployeeOrGroupHistory";

    //搜索客户名称的历史记录
    private static final String sSearchCustomerHistory = "searchCustomerHistory";

    //搜索销售单号的历史记录
    private static final String sSearchSaleOrderHistory = "searchSaleOrderHistory";

    //搜索合同单号的历史记录
    private static final String sSearchContractOrderHistory = "searchContractOrderHistory";

    //是否记住密码
    private static final String sRememberPassword = "rememberPassword";

    /**
     * Consent flag read by isAgreePrivacy; it defaults to false, so a fresh install reads as not
     * yet agreed.
     */
    private static final String sPrivacyAgree = "privacyAgree";

    private static final String sCompanyName = "companyName";

    /**
     * Writes the consent flag; passing false clears an earlier agreement rather than leaving it in
     * place.
     */
    public static void setsPrivacyAgree(boolean privacyAgree) {
        SharedPreferenceUtils.setBooleanValue(AppApplication.getAppContext(), sPrivacyAgree, privacyAgree);
    }

    public static boolean isAgreePrivacy() {
        return SharedPreferenceUtils.getBooleanValue(AppApplication.getAppContext(), sPrivacyAgree, false);
    }

    public static String getToken() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sToken);
    }

    /**
     * Overwrites any earlier token under the same key; the getter returns whatever
     * SharedPreferenceUtils yields for a key that was never written.
     */
    public static void setToken(String token) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sToken, token);
    }

    public static String getYearMonth() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sYearMonth);
    }

    public static void setYearMonth(String yearMonth) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sYearMonth, yearMonth);
    }

    public static String getYear() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sYear);
    }

    public static void setYear(String year) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sYear, year);
    }

    /**
     * Reads the stored string and returns null when it is null or empty; otherwise it reads the
     * string a second time and parses it with a new Gson into UserInfo, and text that is not valid
     * JSON for that type makes Gson throw instead of returning null.
     */
    public static UserInfo getUserInfo() {
        return TextUtils.isEmpty(SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sUserInfo)) ? null : new Gson().fromJson(SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sUserInfo), UserInfo.class);
    }

    /**
     * Takes already-serialised JSON text, not a UserInfo object, so callers must convert before
     * saving for getUserInfo to parse it back.
     */
    public static void setUserInfo(String UserInfo) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sUserInfo, UserInfo);
    }

    public static String getCompanyName() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sCompanyName);
    }

    public static void setCompanyName(String companyName) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sCompanyName, companyName);
    }

    public static String getLastLoginAccount() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sLastLoginAccount);
    }

    public static void setLastLoginAccount(String lastLoginAccount) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sLastLoginAccount, lastLoginAccount);
    }

    public static String getLastLoginPassword() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sLastLoginPassword);
    }

    public static void setLastLoginPassword(String lastLoginPassword) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sLastLoginPassword, lastLoginPassword);
    }

    /**
     * Defaults to false, so with no stored value the app is treated as logged out.
     */
    public static boolean isLogin() {
        return SharedPreferenceUtils.getBooleanValue(AppApplication.getAppContext(), sLogin, false);
    }

    public static void setLogin(boolean Login) {
        SharedPreferenceUtils.setBooleanValue(AppApplication.getAppContext(), sLogin, Login);
    }

    /**
     * Same empty-to-null then parse rule as getUserInfo, here into the IM SDK's LoginInfo type.
     */
    public static LoginInfo getLoginInfo() {
        return TextUtils.isEmpty(SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sLoginInfo)) ? null : new Gson().fromJson(SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sLoginInfo), LoginInfo.class);

    }

    /**
     * Expects LoginInfo already serialised to JSON so getLoginInfo can rebuild it.
     */
    public static void setLoginInfo(String LoginInfo) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sLoginInfo, LoginInfo);

    }

    public static String getUserId() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sUserId);

    }

    public static void setUserId(String userId) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sUserId, userId);
    }


    /**
     * Returns the raw saved string for the new-customer fallback data; its format is left entirely
     * to the callers that write it.
     */
    public static String getCreateCustomerSaveInfo() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sCreateCustomerSaveInfo);

    }

    public static void setCreateCustomerSaveInfo(String createCustomerSaveInfo) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sCreateCustomerSaveInfo, createCustomerSaveInfo);
    }

    /**
     * Despite the generic name, this pair uses the employee-or-group history key, separate from
     * the customer, sale-order and contract-order histories below.
     */
    public static String getSearchHistory() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sSearchEmployeeOrGroupHistory);
    }

    public static void setSearchHistory(String searchHistory) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sSearchEmployeeOrGroupHistory, searchHistory);
    }

    /**
     * Each search history is one string per key, so a setter replaces the whole history rather
     * than appending an entry.
     */
    public static String getSearchCustomerHistory() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sSearchCustomerHistory);
    }

    public static void setSearchCustomerHistory(String searchHistory) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sSearchCustomerHistory, searchHistory);
    }

    public static String getSearchSaleOrderHistory() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sSearchSaleOrderHistory);
    }

    public static void setSearchSaleOrderHistory(String searchHistory) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sSearchSaleOrderHistory, searchHistory);
    }

    public static String getSearchContractOrderHistory() {
        return SharedPreferenceUtils.getStringValue(AppApplication.getAppContext(), sSearchContractOrderHistory);
    }

    public static void setSearchContractOrderHistory(String searchHistory) {
        SharedPreferenceUtils.setStringValue(AppApplication.getAppContext(), sSearchContractOrderHistory, searchHistory);
    }

    /**
     * Remember-password flag, false until written.
     */
    public static boolean isRememberPassword() {
        return SharedPreferenceUtils.getBooleanValue(AppApplication.getAppContext(), sRememberPassword, false);
    }

    public static void setRememberPassword(boolean rememberPassword) {
        SharedPreferenceUtils.setBooleanValue(AppApplication.getAppContext(), sRememberPassword, rememberPassword);
    }

}
