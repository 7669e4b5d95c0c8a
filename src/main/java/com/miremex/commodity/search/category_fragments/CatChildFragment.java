/*
 * setData must run before the view is created, because initViewsAndEvents, which BaseFragmentV2
 * calls after injection, copies parentName into name_tv; parentUrl is only stored.
 */
package com.miremex.commodity.search.category_fragments;

import android.widget.TextView;

import butterknife.InjectView;

import com.miremex.R;
import com.miremex.common.base.common.BaseFragmentV2;

/**
 * Shows the child category it is given by setData.
 */
public class CatChildFragment extends BaseFragmentV2 {
    /**
     * Bound by ButterKnife.inject in BaseFragmentV2.onViewCreated, so it is null until then.
     */
    @InjectView(R.id.name_tv_catchild)
    TextView name_tv;

    String parentUrl;
    String parentName;

    public void setData(String parentUrl,String parentName) {
        this.parentUrl = parentUrl;
        this.parentName = parentName;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_catchild;
    }

    @Override
    protected void initViewsAndEvents() {
        name_tv.setText(parentName);
    }
}
