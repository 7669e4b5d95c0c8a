/*
 * Stand-in for the JPush client library's BasicPushNotificationBuilder, which no registry reached
 * here serves. It only holds the notification style it is given.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
