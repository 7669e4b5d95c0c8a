package com.miremex.commodity.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.miremex.R;

/**
 * The search-history screen: a search box holding the keyword it was started with.
 */
public class SearchHistoryActivityV2 extends Activity {

    public static final String KEYWORD = "keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchhistory);
        EditText keyword_et = (EditText) findViewById(R.id.keyword_et_searchhistory);
        keyword_et.setText(getIntent().getStringExtra(KEYWORD));
    }
}
