package com.fenvoza.melon.sixtyqi.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;

/**
 * Data is loaded each time the view is made, as the fragments make their adapters anew with it.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        loadData();
        return view;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void loadData();
}
