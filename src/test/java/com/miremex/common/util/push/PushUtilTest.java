/*
 * Exercises PushUtil under Robolectric: its stored settings, tag sets, tag and blank checks,
 * manifest version, alias and tag registration, and notification style. JPushInterface keeps what
 * it is handed in static fields, and the tests read those back.
 */
package com.miremex.common.util.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.miremex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PushUtilTest {

    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Built from the application context, so a second PushUtil on the same context sees what this
     * one wrote.
     */
    private final PushUtil pushUtil = new PushUtil(context);

    /**
     * LinkedHashSet keeps insertion order, which the order-sensitive assertions rely on.
     */
    private static Set<String> set(String... tags) {
        return new LinkedHashSet<>(Arrays.asList(tags));
    }

    @Test
    public void settingsDefaultThenReadBack() {
        // Defaults on fresh preferences are quiet hours from 23 to 8, every switch on and first
        // run true.
        assertEquals(23, pushUtil.getQuietStartTime());
        assertEquals(8, pushUtil.getQuietEndTime());
        assertTrue(pushUtil.getPushSwitchState() && pushUtil.getPushQuietTimeSwitchState()
                && pushUtil.getPushSoundState() && pushUtil.getPushVirbrationState() && pushUtil.isFirstTime());

        pushUtil.setQuietStartTime(22);
        pushUtil.setQuietEndTime(7);
        pushUtil.setPushSwitchState(false);
        pushUtil.setPushQuietTimeSwitchState(false);
        pushUtil.setPushSoundState(false);
        pushUtil.setPushVirbrationState(false);
        pushUtil.setIsFirstTime(false);
        // A new instance reads from storage, which proves the values were saved and not just held
        // in fields.
        PushUtil again = new PushUtil(context);
        assertEquals(22, again.getQuietStartTime());
        assertEquals(7, again.getQuietEndTime());
        assertFalse(again.getPushSwitchState() || again.getPushQuietTimeSwitchState()
                || again.getPushSoundState() || again.getPushVirbrationState() || again.isFirstTime());
    }

    @Test
    public void appliedTagsReadBackInOrder() {
        pushUtil.applyPushTag(set("b", "a"));
        // Compared as lists, so the order b, a must survive the trip through storage.
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(pushUtil.getPushTagSet().toArray()));
        pushUtil.applyPushTag(set());
        assertTrue(pushUtil.getPushTagSet().isEmpty());
    }

    @Test
    public void formatPushTagAddsFixedTags() {
        Set<String> chosen = set("A");
        // Chosen tags get the 海淘_ prefix and come first, followed by three fixed tags in this
        // order.
        assertEquals(Arrays.asList("海淘_A", "海淘_今日头条", "海淘_办公用品", "全体"),
                Arrays.asList(pushUtil.formatPushTag(chosen).toArray()));
        // The caller's set must be left as it was, so formatPushTag builds a new one.
        assertEquals(set("A"), chosen);
    }

    @Test
    public void tagCheckAndBlankCheck() {
        // Chinese characters, letters, digits, underscore and hyphen pass, while a space or a
        // comma fails.
        assertTrue(PushUtil.isValidTagAndAlias("办公_Ab-9"));
        assertFalse(PushUtil.isValidTagAndAlias("a b"));
        assertFalse(PushUtil.isValidTagAndAlias("a,b"));
        // Whitespace alone counts as blank, but text with spaces around it does not.
        assertTrue(PushUtil.isEmpty(null) && PushUtil.isEmpty("") && PushUtil.isEmpty(" \t"));
        assertFalse(PushUtil.isEmpty(" a "));
    }

    @Test
    public void versionIsManifestVersionName() {
        assertEquals("1.0", PushUtil.GetVersion(context));
    }

    @Test
    public void initTagRegistersAliasAndTags() {
        // A stored user ID becomes the alias after the miremex_ prefix, so 42 gives miremex_42.
        context.getSharedPreferences("userData", Context.MODE_PRIVATE).edit().putString("userID", "42").commit();
        pushUtil.applyPushTag(set("A"));
        pushUtil.setPushSwitchState(false);
        // The registered tags are formatPushTag of the applied set, and an accepted result turns
        // the push switch back on.
        pushUtil.initTag();
        assertEquals("miremex_42", JPushInterface.alias);
        assertEquals(pushUtil.formatPushTag(set("A")), JPushInterface.tags);
        assertTrue(pushUtil.getPushSwitchState());

        // With no user stored, the alias is empty.
        context.getSharedPreferences("userData", Context.MODE_PRIVATE).edit().clear().commit();
        pushUtil.initTag();
        assertEquals("", JPushInterface.alias);

        // A tag with a space is refused, so the switch stays off.
        pushUtil.applyPushTag(set("a b"));
        pushUtil.setPushSwitchState(false);
        pushUtil.initTag();
        assertFalse(pushUtil.getPushSwitchState());
    }

    @Test
    public void notificationStyleFollowsSwitches() {
        // With vibration off and sound on, the defaults hold only DEFAULT_SOUND.
        pushUtil.setPushVirbrationState(false);
        pushUtil.setStyleBasic(context);
        BasicPushNotificationBuilder builder = JPushInterface.defaultBuilder;
        assertEquals(R.drawable.icon_pushstatus, builder.statusBarDrawable);
        assertEquals(Notification.FLAG_AUTO_CANCEL, builder.notificationFlags);
        assertEquals(Notification.DEFAULT_SOUND, builder.notificationDefaults);
        // Taken from the default quiet hours: start at 23:00, end at 8:00.
        assertArrayEquals(new int[] {23, 0, 8, 0}, JPushInterface.silenceTime);
        assertEquals(2, JPushInterface.latestNotificationNumber);

        pushUtil.setPushVirbrationState(true);
        pushUtil.setStyleBasic(context);
        // With both on, sound and vibrate are OR'd together; with both off, the defaults fall back
        // to DEFAULT_LIGHTS.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, JPushInterface.defaultBuilder.notificationDefaults);
        pushUtil.setPushSoundState(false);
        pushUtil.setPushVirbrationState(false);
        pushUtil.setStyleBasic(context);
        assertEquals(Notification.DEFAULT_LIGHTS, JPushInterface.defaultBuilder.notificationDefaults);

        // Cleared first, so a null afterwards proves that turning quiet time off skips
        // setSilenceTime.
        JPushInterface.silenceTime = null;
        pushUtil.setPushQuietTimeSwitchState(false);
        pushUtil.setStyleBasic(context);
        assertNull(JPushInterface.silenceTime);
    }
}
