/*
 * Defers building a fragment's pages until its view exists and it is visible to the user by its
 * user-visible hint. onViewCreated and setUserVisibleHint both try lazyLoad, so whichever comes
 * second triggers it; pagesLoaded limits it to once per view, and onDestroyView clears both flags
 * so a recreated view loads again.
 */
package com.jaldavia.mobile_gm.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment that builds its pages ({@link #initPager()} / {@link #initFragments()}) only once it is
 * first shown to the user.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean viewCreated;
    private boolean pagesLoaded;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view exists; lazyLoad then does nothing and onViewCreated
        // retries.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        pagesLoaded = false;
    }

    private void lazyLoad() {
        if (viewCreated && getUserVisibleHint() && !pagesLoaded) {
            // Set before the init calls, so a hint change during initPager or initFragments cannot
            // start a second load.
            pagesLoaded = true;
            initPager();
            initFragments();
        }
    }

    protected void initPager() {
    }

    protected void initFragments() {
    }
}
