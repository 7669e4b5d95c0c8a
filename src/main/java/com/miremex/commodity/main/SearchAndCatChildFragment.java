/*
 * Shows the child categories of one fixed parent category below a search bar. During view setup it
 * creates a CatChildFragment, passes it the parent slug and display name, and adds it to the
 * viewMain container. Tapping the bar opens the search history screen with an empty keyword. The
 * visibility callbacks do nothing.
 */
package com.miremex.commodity.main;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.commodity.search.category_fragments.CatChildFragment;
import com.miremex.common.base.common.BaseFragmentV2;
import com.miremex.common.util.UIHelper;

public class SearchAndCatChildFragment extends BaseFragmentV2 {
    @InjectView(R.id.keyword_tv_searchbar)
    TextView                keyword_tv;
    @InjectView(R.id.search_bar_layout_merge)
    LinearLayout        search_bar_layout;

    CatChildFragment catChildFragment;
    /**
     * Slug and display name of the parent category handed to the child fragment; they hold the
     * same values as ChildAppUtil.Cat but are not read from it.
     */
    String parentUrl = "bangongshebei";
    String parentName = "办公设备";
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_searchandcatchild;
    }

    @Override
    protected void initViewsAndEvents() {
        catChildFragment = new CatChildFragment();
        // The category is set before the fragment is added, so it is in place before the
        // transaction commits.
        catChildFragment.setData(parentUrl,parentName);
        this.getSupportFragmentManager().beginTransaction()
                .add(R.id.viewMain,catChildFragment)
                .show(catChildFragment)
                .commit();


        // The keyword view only displays text; the tap that matters is handled by the whole bar
        // layout below.
        keyword_tv.setEnabled(false);
        search_bar_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast to Activity, so this fragment must be hosted where its context
                // is an Activity.
                UIHelper.showSearchHistoryActivityV2((Activity) mContext,"");
            }
        });

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
