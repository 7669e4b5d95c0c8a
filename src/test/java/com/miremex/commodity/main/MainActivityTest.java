/*
 * Drives MainActivity under Robolectric. start() clears the recorded tags, launches the activity
 * and runs the main looper's queued work. One test checks the nested category fragment, its name
 * and the registered tags. The other clicks the search bar, checks the intent it sends, then
 * starts the search-history screen with a keyword.
 */
package com.miremex.commodity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.miremex.R;
import com.miremex.commodity.search.SearchHistoryActivityV2;
import com.miremex.commodity.search.category_fragments.CatChildFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashSet;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // This static field outlives a single test, and clearing it means the tags check sees only
        // this launch's registration.
        JPushInterface.tags = null;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the tasks posted to the main looper, so work queued during start-up is done before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsCategoryScreenAndSetsUpPush() {
        MainActivity activity = start();
        TextView keyword = activity.findViewById(R.id.keyword_tv_searchbar);
        // Searched under viewMain, so the name comes from the nested CatChildFragment.
        TextView category = activity.findViewById(R.id.viewMain).findViewById(R.id.name_tv_catchild);
        System.out.println("Search bar: " + keyword.getHint() + " | category: " + category.getText());

        assertFalse(keyword.isEnabled());
        Fragment screen = activity.getFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(screen.getChildFragmentManager().findFragmentById(R.id.viewMain) instanceof CatChildFragment);
        assertEquals("办公设备", category.getText().toString());
        // Only the fixed tags that formatPushTag adds are expected, in its order, because no tags
        // were chosen.
        assertEquals(new LinkedHashSet<>(Arrays.asList("海淘_今日头条", "海淘_办公用品", "全体")), JPushInterface.tags);
    }

    @Test
    public void searchBarOpensSearchHistoryWithEmptyKeyword() {
        MainActivity activity = start();
        activity.findViewById(R.id.search_bar_layout_merge).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchHistoryActivityV2.class.getName(), intent.getComponent().getClassName());
        assertEquals("", intent.getStringExtra(SearchHistoryActivityV2.KEYWORD));

        // Reuses the started intent with a keyword added, which tests the receiving screen apart
        // from the click.
        intent.putExtra(SearchHistoryActivityV2.KEYWORD, "打印机");
        SearchHistoryActivityV2 history = Robolectric.buildActivity(SearchHistoryActivityV2.class, intent).setup().get();
        EditText box = history.findViewById(R.id.keyword_et_searchhistory);
        assertEquals("打印机", box.getText().toString());
    }
}
