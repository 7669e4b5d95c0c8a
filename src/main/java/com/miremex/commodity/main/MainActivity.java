/*
 * Launches the app, placing the category screen as the content view, then has PushUtil register
 * the push alias and tags.
 */
package com.miremex.commodity.main;

import android.app.Activity;
import android.os.Bundle;

import com.miremex.common.util.push.PushUtil;

/**
 * The start: shows the category screen and sets up push.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On restore the fragment comes back from saved state, and adding it again would stack a
        // duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SearchAndCatChildFragment())
                    .commit();
        }
        new PushUtil(this).initTag();
    }
}
