/*
 * Holds a phone number and password for login, checks both for emptiness in isOk, and returns
 * URL-encoded forms through getName and getAddress. The Context is used only to look up string
 * resources in isOk.
 */
package com.brivirex.xi_ha_xue_che.student.network;

import android.content.Context;
import android.text.TextUtils;

import com.brivirex.xi_ha_xue_che.student.activity.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginBean {

    private String phoneNumber;
    private String passWord;

    private String verifyCode;

    private Context context;

    public LoginBean(Context context) {
        this.context = context;
    }

    public LoginBean(Context context, String userName, String passWord) {
        this.context = context;
        this.phoneNumber = userName;
        this.passWord = passWord;
    }

    /**
     * Encodes with UTF-8 and writes the result back into passWord, so getPassWord called
     * afterwards returns the encoded form rather than the raw input.
     */
    public String getAddress() {
        try {
            passWord = URLEncoder.encode(passWord, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return passWord;
    }

    /**
     * Works like getAddress but on phoneNumber: the stored value is replaced by its encoded form,
     * which getUserName then returns.
     */
    public String getName() {
        try {
            phoneNumber = URLEncoder.encode(phoneNumber, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getUserName() {
        return phoneNumber;
    }

    //用户名密码校验
    public String isOk() {

        // Always returns a message string. The username message takes priority when both fields
        // are empty, and login_username_password_notnull is returned only when both are non-empty.
        if (TextUtils.isEmpty(phoneNumber)) {
            return context.getString(R.string.login_username_null);
        } else if (TextUtils.isEmpty(passWord)) {
            return context.getString(R.string.login_password_null);
        }

        return context.getString(R.string.login_username_password_notnull);
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setUserName(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }


}
