/*
 * Shows a list of invite records that the fragment receives through its arguments. onCreate reads
 * an InviteInfoList stored under the key "data", so the fragment must be created with arguments
 * that hold that key. onCreateView then inflates the layout, and initView hands that list to an
 * AppInviteHistoryAdapter on the ListView.
 */
package com.obdatia.zsyb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.adapter.AppInviteHistoryAdapter;
import com.obdatia.zsyb.data.InviteInfoList;

public class AppInviteHistoryFragment extends Fragment {

    InviteInfoList infoList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so infoList is already set when initView builds the adapter.
        infoList = (InviteInfoList) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle   savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_app_invite_history, null);
        initView(v);
        return v;
    }
    private void initView(View v) {
        ListView lv= (ListView) v.findViewById(R.id.lv);
        AppInviteHistoryAdapter adapter=new AppInviteHistoryAdapter(getActivity(),infoList.getList());
        lv.setAdapter(adapter);
    }
}
