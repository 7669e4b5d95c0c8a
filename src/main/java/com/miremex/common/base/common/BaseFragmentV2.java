/*
 * Base for fragments that supply a layout id and a setup hook. onCreateView inflates the layout,
 * and onViewCreated injects the annotated views and then calls initViewsAndEvents, so subclasses
 * can use their views there. onResume and onPause become visibility hooks, and a flag tells the
 * first resume apart from later ones.
 */
package com.miremex.common.base.common;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getContentViewLayoutID(), injects the views, then runs initViewsAndEvents().
 */
public abstract class BaseFragmentV2 extends Fragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;

    /**
     * Held per instance, so a recreated fragment fires onFirstUserVisible again.
     */
    private boolean isFirstResume = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before initViewsAndEvents, or the subclass would see null views.
        ButterKnife.inject(this, view);
        initViewsAndEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onUserInvisible();
    }

    /**
     * The manager of the fragments inside this fragment's own view.
     */
    protected FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /**
     * Runs the first time the fragment is resumed; onUserVisible runs on later resumes.
     */
    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }
}
