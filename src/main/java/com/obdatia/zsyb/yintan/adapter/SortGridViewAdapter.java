/*
 * Shows one page of life-service categories in a grid. The page number index and page size number
 * select a slice of names, which getCount copies into list for getItem and getView to read.
 * Tapping a cell opens LifeServiceListActivity for the category id when it has no URL. Otherwise
 * it opens DefaultWeb on the URL, first asking the HasLoginListener set with setLoginListener when
 * the URL contains "IsLogin". getCount has to run before getView or getItem, because it is what
 * fills list.
 */
package com.obdatia.zsyb.yintan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.comment.DefaultWeb;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.yintan.life.LifeServiceListActivity;
import com.obdatia.zsyb.yintan.result.LifeClassify;

import java.util.ArrayList;

public class SortGridViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<LifeClassify> names = new ArrayList<>();
    private int index;
    private int number;
    private ArrayList<LifeClassify> list;

    public SortGridViewAdapter(Context context, ArrayList<LifeClassify> names, int index, int number) {
        this.context = context;
        this.names = names;
        this.index = index;
        this.number = number;
    }

    @Override
    public int getCount() {
        // The slice is rebuilt on every call, so list always matches the current contents of
        // names.
        list = new ArrayList<>();
        // The slice end is capped at the size of names: with 10 names and number 8, index 0 takes
        // items 0 to 7, and index 1 takes items 8 and 9, for a count of 2.
        int count = (index + 1) * number < names.size() ? ((index + 1) * number) : names.size();
        for (int i = index * number; i < count; i++) {
            list.add(names.get(i));
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are looked up only for new cells; recycled cells reuse the holder stored in the
        // tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.yingtan_item_sort, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.sort_icon);
            viewHolder.name = (TextView) convertView.findViewById(R.id.sort_name);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.name.setText(list.get(position).getName());
        Glide.with(context).load(list.get(position).getImage())
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(viewHolder.icon);

        // The listener is replaced on every bind and reads list at click time, so it follows the
        // cell's current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String Url = list.get(position).getUrl();
                // A null or empty URL means a native category page, keyed by the category's idx.
                if (Url == null || Url.length() == 0) {
                    Intent intent = new Intent(context, LifeServiceListActivity.class);
                    intent.putExtra("CLASSFYID", list.get(position).getIdx());
                    context.startActivity(intent);
                } else {
                    if(Url.indexOf("IsLogin")!=-1){
                        // When HasLogin returns false, nothing opens and the URL is not kept.
                        if(loginListener.HasLogin(0, Url)){
                            Intent intent = new Intent(context, DefaultWeb.class);
                            // The token rule matches the service grid: "#IsLogin" keeps the URL
                            // unchanged, and otherwise "&Token=<sessionId>" is appended.
                            if(Url.contains("#IsLogin")&&Url.indexOf("#IsLogin")!=-1){
                                intent.putExtra("INTENT_LINK_URL",Url);
                            }else {
                                intent.putExtra("INTENT_LINK_URL",Url+"&Token="+ AppContents.getUserInfo().getSessionId());
                            }

                            context.startActivity(intent);
                        }
                    }else{
                        // URLs without "IsLogin" are opened unchanged, with no session token
                        // added.
                        Intent intent = new Intent(context, DefaultWeb.class);
                        intent.putExtra("INTENT_LINK_URL",Url);
                        context.startActivity(intent);
                    }

                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
        TextView name;
    }
    private HasLoginListener loginListener;

    public void setLoginListener(HasLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public interface HasLoginListener {
        boolean HasLogin(int position, String url);
    }
}
