package com.miremex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.miremex.common.bean.usercenter.UserInfoModel;

/**
 * The signed-in user, kept in the private "userData" preferences file.
 */
public class UserDataUtil {

    private static final String USERDATA = "userData";
    private static final String USERIDKEY = "userID";

    private SharedPreferences sp;

    private UserDataUtil(Context context) {
        sp = context.getSharedPreferences(USERDATA,Context.MODE_PRIVATE);
    }

    public static UserDataUtil getInstance(Context context) {
        return new UserDataUtil(context);
    }

    /**
     * Null when nobody is signed in.
     */
    public UserInfoModel getUserInfo() {
        String userID = sp.getString(USERIDKEY,null);
        return userID == null ? null : new UserInfoModel(userID);
    }
}
