/*
 * Holds one user ID, set once in the constructor, with no setter.
 */
package com.miremex.common.bean.usercenter;

public class UserInfoModel {

    private String userID;

    public UserInfoModel(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
