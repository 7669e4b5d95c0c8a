/*
 * Wraps JPush setup and keeps the user's push preferences in a private SharedPreferences file. Its
 * getters and setters store the first-run flag, the quiet-hour bounds, and the master,
 * do-not-disturb, sound and vibration switches, each read back with a default. initTag ties these
 * together. It reads the saved tag set, expands it through formatPushTag and registers it under an
 * alias built from the logged-in user. It then builds the notification style from the stored
 * sound, vibration and quiet-hour settings. A successful registration turns the master switch on.
 */
package com.miremex.common.util.push;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.miremex.R;
import com.miremex.common.bean.usercenter.UserInfoModel;
import com.miremex.common.util.UserDataUtil;
import com.miremex.library.DebugUtil;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 做推送的上层封装,完成消息推送的各个设置
 */
public class PushUtil {

    private static final String TAG = "PushUtil";

    /**
     * Name of the preferences file; the keys below address entries inside it.
     */
    private final String PUSHUTIL                    ="pushUtil";
    private final String PUSHTAGKEY                  = "pushTagString";
    private final String PUSHQUIETSTARTTIMEKEY       = "pushQuietStartTime";
    private final String PUSHQUIETENDTIMEKEY         = "pushQuietEndTime";
    private final String PUSHSWITCHKEY               ="pushSwitch";//接收通知总开关
    private final String PUSHQUIETSWITCHKEY          ="pushQuietSwitch";//通知免打扰开关
    private final String PUSHSOUNDSWITCHKEY          ="pushSoundSwitch";//通知声音开关
    private final String PUSHVIRBRATIONSWITCHKEY     ="pushVirbrationSwitch";//通知震动开关
    private final String ISFIRSTTIME                 ="isFirstTime";

    /**
     * Kept from construction so initTag can hand it to JPush.
     */
    private Context context;


    private SharedPreferences sp;//缓存Tag,静默时段,推送开关,声音开关,震动开关
    /**
     * Each setter takes a fresh editor from sp.edit() and finishes it in the same method, so
     * nothing is carried between calls.
     */
    private SharedPreferences.Editor editor;

    private Set<String> tempPushTagSet;


    public PushUtil(Context context) {
        sp = context.getSharedPreferences(PUSHUTIL,Context.MODE_PRIVATE);
        this.context = context;
    }




    /**
     * Reads true until setIsFirstTime(false) has been stored.
     */
    public boolean isFirstTime(){
        return sp.getBoolean(ISFIRSTTIME,true);
    }

    public void setIsFirstTime(boolean value){
        this.editor = sp.edit();
        this.editor.putBoolean(ISFIRSTTIME,value);
        // commit writes synchronously, so the value is on disk when the method returns.
        this.editor.commit();
    }

    /**
     * 设置静默时段开始时间
     */
    public void setQuietStartTime(int startTime){
        this.editor = sp.edit();
        this.editor.putInt(PUSHQUIETSTARTTIMEKEY,startTime);
        this.editor.commit();
    }

    /**
     * 设置静默时端结束时间
     */
    public void setQuietEndTime(int endTime){
        this.editor = sp.edit();
        this.editor.putInt(PUSHQUIETENDTIMEKEY,endTime);
        this.editor.commit();
    }

    public int getQuietStartTime(){
        // Hour of day; 23 when nothing has been stored.
        return sp.getInt(PUSHQUIETSTARTTIMEKEY,23);
    }

    public int getQuietEndTime(){
        // 8 when nothing is stored, so together with the start default the quiet span runs
        // overnight, from 23 to 8.
        return sp.getInt(PUSHQUIETENDTIMEKEY,8);
    }

    /**
     * 设置免打扰推送的状态
     */
    public void setPushQuietTimeSwitchState(boolean state){
        this.editor = sp.edit();
        this.editor.putBoolean(PUSHQUIETSWITCHKEY,state);
        this.editor.commit();
    }

    public boolean getPushQuietTimeSwitchState(){
        // Defaults to true, so quiet hours apply until the user turns them off.
        return sp.getBoolean(PUSHQUIETSWITCHKEY,true);
    }

    /**
     * 设置接收推送的状态
     */
    public void setPushSwitchState(boolean state){
        this.editor = sp.edit();
        this.editor.putBoolean(PUSHSWITCHKEY,state);
        this.editor.commit();
    }

    public boolean getPushSwitchState(){
        // Defaults to true; setTag also stores true after a successful registration.
        return sp.getBoolean(PUSHSWITCHKEY,true);
    }

    /**
     * 设置推送声音的状态
     * @param state true为开启声音，false为关闭声音
     */
    public void setPushSoundState(boolean state){
        this.editor = sp.edit();
        this.editor.putBoolean(PUSHSOUNDSWITCHKEY,state);
        this.editor.commit();
    }

    public boolean getPushSoundState(){
        return sp.getBoolean(PUSHSOUNDSWITCHKEY,true);
    }

    public void setPushVirbrationState(boolean state){
        this.editor = sp.edit();
        this.editor.putBoolean(PUSHVIRBRATIONSWITCHKEY,state);
        this.editor.commit();
    }

    public boolean getPushVirbrationState(){
        return sp.getBoolean(PUSHVIRBRATIONSWITCHKEY,true);
    }


    /**
     * 获取缓存的Tag值，用于其他activity获取当前已经定制的推送类型以定制推送
     * @return Tag Set
     *
     */
    public Set<String> getPushTagSet(){
        // Tags are stored as one comma-joined string, and a missing or empty value gives an empty
        // set. For example, "a,b" comes back as {a, b} in that order.
        String pushTagString = sp.getString(PUSHTAGKEY,"");
        Set<String> pushTagSet = new LinkedHashSet<>();
        if(!TextUtils.isEmpty(pushTagString)){
            String[] pushTagStringArray = pushTagString.split(",");
            for (String pushtag:pushTagStringArray){
                pushTagSet.add(pushtag);
            }
        }

        return pushTagSet;
    }

    /**
     * 应用Tag值，保存当前用于应用于极光推送的最新的推送设置，
     * @param pushTagSet 从其他activity获得的已经定制的tag值
     */
    public void applyPushTag(Set<String> pushTagSet){
        // Joins the tags with commas in the set's iteration order, so {a, b, c} becomes "a,b,c"
        // and an empty set becomes "". Tags must not contain commas, because getPushTagSet splits
        // on them.
        String[] pushTagStringArray = pushTagSet.toArray(new String[pushTagSet.size()]);
        this.editor = sp.edit();
        StringBuffer sb = new StringBuffer();
        for (int i = 0 ;i<pushTagStringArray.length;i++){
            if(i!=pushTagStringArray.length-1) {
                sb.append(pushTagStringArray[i]+",");
            }else {
                sb.append(pushTagStringArray[i]);
            }
        }
        this.editor.putString(PUSHTAGKEY,sb.toString());
        // apply writes asynchronously, unlike the commit used by the other setters.
        this.editor.apply();
    }


    // 校验Tag Alias 只能是数字,英文字母,中文,下划线和减号
    public static boolean isValidTagAndAlias(String tag) {
        // Allows CJK characters U+4E00 to U+9FA5, digits, ASCII letters, underscore and hyphen;
        // the {0,} quantifier also accepts the empty string.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(tag);
        return m.matches();
    }

    public static String GetVersion(Context context) {
        // Returned when the package lookup throws NameNotFoundException.
        String version = "Unknown";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }

        return version;
    }

    public static boolean isEmpty(String s) {
        // Returns true for null, empty or whitespace-only input, for example "  ".
        if (null == s)
            return true;
        if (s.length() == 0)
            return true;
        if (s.trim().length() == 0)
            return true;
        return false;
    }



    // 设置通知栏样式
    public void setStyleBasic(Context context) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);

        // Before Lollipop the launcher icon is used in the status bar; from Lollipop on, the
        // dedicated push status icon is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            builder.statusBarDrawable = R.drawable.ic_launcher;
        else {
            builder.statusBarDrawable = R.drawable.icon_pushstatus;
        }

        // Auto-cancel removes the notification once the user taps it.
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;



        boolean issounds = getPushSoundState();
        boolean isvibrate = getPushVirbrationState();

        // Maps the two stored switches to notification defaults. With both off, only the default
        // lights are set, so notifications arrive without sound or vibration.
        if (issounds&&isvibrate) {
            builder.notificationDefaults = Notification.DEFAULT_SOUND
                    | Notification.DEFAULT_VIBRATE;
        } else if (issounds) {
            builder.notificationDefaults = Notification.DEFAULT_SOUND;
        } else if (isvibrate) {
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
        } else {
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        JPushInterface.setDefaultPushNotificationBuilder(builder);

        // Only with the do-not-disturb switch on. Minutes are fixed at 0, e.g. the defaults give
        // 23:00 to 08:00.
        if (getPushQuietTimeSwitchState())
            JPushInterface.setSilenceTime(context,getQuietStartTime(),0,getQuietEndTime(),0);
        // Limits the notification bar to the two most recent JPush notifications.
        JPushInterface.setLatestNotificationNumber(context, 2);
    }


    /**
     * 整理需要定制的推送
     */
    public Set<String> formatPushTag(Set<String> pushTagSet){
        // Copies the input so the caller's set is left unchanged, and the input must not be null.
        // It adds two fixed tags, prefixes every tag with "海淘_" and appends "全体" without a prefix.
        // For example, {x} becomes {海淘_x, 海淘_今日头条, 海淘_办公用品, 全体}. A caller tag that equals a fixed
        // tag appears only once, because the set drops duplicates.
        Set<String> temppushTagSet = new LinkedHashSet<>();
        temppushTagSet.addAll(pushTagSet);
        Set<String> tempSet = new LinkedHashSet<>();
        temppushTagSet.add("今日头条");
        temppushTagSet.add("办公用品");
        if(temppushTagSet!=null&&temppushTagSet.size()>0){
            for (String pushtag :
                    temppushTagSet) {
                tempSet.add("海淘_"+pushtag);
            }
        }
        tempSet.add("全体");

        return tempSet;
    }


    public void setTag(Context context,Set<String> pushTagSet){
        UserInfoModel userInfoModel = UserDataUtil.getInstance(context).getUserInfo();
        // The alias is "miremex_" plus the user ID when user info exists. Otherwise it stays empty.
        String alias = "";
        if(userInfoModel!=null) {
             alias = "miremex_"+userInfoModel.getUserID();
        }

        // The callback runs when JPush reports back. Code 0 logs the result and turns the master
        // switch on; any other code is only logged and leaves the stored switches unchanged.
        JPushInterface.setAliasAndTags(context,alias, formatPushTag(pushTagSet), new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                switch (code) {
                    case 0:
                        String logs = "Set tag and alias onSuccess, alias = " + alias + "; tags = " + tags;
                        DebugUtil.i(TAG, logs);
                        setPushSwitchState(true);
                        break;
                    default:
                        logs = "Failed with errorCode = " + code + " alias = " + alias + "; tags = " + tags;
                        DebugUtil.e(TAG, logs);
                }
            }
        });
    }

    /**
     * Both steps read from preferences, so tags and switches must be saved before calling; tags
     * and alias are registered first, then the notification style is applied.
     */
    public void initTag(){
        setTag(context,getPushTagSet());
        setStyleBasic(context);
    }

}
