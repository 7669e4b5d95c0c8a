/*
 * Starts the search-history screen and passes the keyword under its KEYWORD extra, so that screen
 * can fill its search box.
 */
package com.miremex.common.util;

import android.app.Activity;
import android.content.Intent;

import com.miremex.commodity.search.SearchHistoryActivityV2;

public class UIHelper {

    public static void showSearchHistoryActivityV2(Activity activity,String keyword) {
        Intent intent = new Intent(activity, SearchHistoryActivityV2.class);
        intent.putExtra(SearchHistoryActivityV2.KEYWORD, keyword);
        activity.startActivity(intent);
    }
}
