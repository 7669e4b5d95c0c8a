/*
 * Stand-in for the JPush client library's JPushInterface, which no registry reached here serves;
 * the push service behind it can't be had. It keeps what it is handed, for a run to read back,
 * and answers setAliasAndTags itself: 0 when the alias and every tag are acceptable, else INVALID.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;
import java.util.regex.Pattern;

public class JPushInterface {

    public static final int INVALID = 1;

    private static final Pattern ACCEPTED = Pattern.compile("[\u4E00-\u9FA5\\w-]*");

    public static BasicPushNotificationBuilder defaultBuilder;
    public static int[] silenceTime;
    public static int latestNotificationNumber;
    public static String alias;
    public static Set<String> tags;

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        silenceTime = new int[] {startHour, startMinute, endHour, endMinute};
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        latestNotificationNumber = maxNum;
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        boolean accepted = ACCEPTED.matcher(alias).matches();
        for (String tag : tags) {
            accepted &= ACCEPTED.matcher(tag).matches();
        }
        callback.gotResult(accepted ? 0 : INVALID, alias, tags);
    }
}
