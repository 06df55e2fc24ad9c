/*
 * Links two abstract hooks to the Fragment lifecycle. A subclass's initData therefore runs only
 * after mContext is set and after initView has built the view.
 */
package com.obdatia.zsyb.rmrb;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Base of the newspaper tabs: initView() makes the page's view, initData() fills it. */
public abstract class BaseFragment extends Fragment {

	protected Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mContext holds the hosting activity. It is null before onCreate runs.
		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflater and container are not used; the subclass builds the whole view itself.
		return initView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initData();
	}

	public abstract View initView();

	public abstract void initData();
}
