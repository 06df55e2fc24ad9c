/*
 * Renders a list of ServiceLink entries as a grid, each cell showing an icon, the detail text and
 * a follow label. setData throws away the previous grid and inflates a new one, whose adapter
 * reads the list that is also kept in datas. Taps on a cell go to ZhengQiListener. A tap on the
 * follow label first asks HasLoginListener, then runs RemoveFollowTask or AddFollowTask. Each task
 * calls the web API off the main thread and, on success, flips the item's follow flag in datas and
 * restyles that label in place. The label's click handler calls loginListener without a null
 * check, so setLoginListener must be called before any label is tapped.
 */
package com.obdatia.zsyb.yintan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.view.DefineGirdView;
import com.obdatia.zsyb.yintan.result.FollowResult;
import com.obdatia.zsyb.yintan.util.ChangeZwhFollowIds;
import com.obdedex.lib.communication.http.JSONAccessor;

import java.net.URL;
import java.util.List;

public class ZhengQiGridLinearLayout extends LinearLayout {

    /**
     * Kept so the background tasks can build a JSONAccessor.
     */
    private Context context;

    public ZhengQiGridLinearLayout(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public ZhengQiGridLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ZhengQiGridLinearLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Each call replaces the grid and the datas list, so later item clicks and follow tasks index
     * into the list from the most recent call.
     */
    public void setData(List<ServiceLink> sort, String themeColor) {
        removeAllViews();
        View childView = createChildView(sort, themeColor);
        addView(childView, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shared by the item-click listener and both follow tasks; they all index it by grid position,
     * which matches the adapter's list because it is the same object.
     */
    List<ServiceLink> datas;

    /**
     * Overwritten on every getView, so after binding it only refers to the last cell drawn; the
     * tasks read each label's drawable back through getBackground instead.
     */
    private GradientDrawable gradientDrawable;

    private View createChildView(List<ServiceLink> data, String themeColor) {
        View childView = View.inflate(getContext(), R.layout.sortgridevery, null);
        DefineGirdView ser_grid = (DefineGirdView) childView.findViewById(R.id.ser_gridview);
        datas = data;
        SerGridView sergird = new SerGridView(datas);

        ser_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored while no listener is set.
                if (zhengQiListener != null)
                    zhengQiListener.onSerGridClick(datas.get(position), position);
            }
        });

        ser_grid.setAdapter(sergird);

        return childView;
    }

    private ZhengQiListener zhengQiListener;

    public void setZhengQiListener(ZhengQiListener zhengQiListener) {
        this.zhengQiListener = zhengQiListener;
    }

    private HasLoginListener loginListener;

    public void setLoginListener(HasLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public interface ZhengQiListener {
        void onSerGridClick(ServiceLink data, int pos);
    }

    public interface HasLoginListener {
        /**
         * Returning true lets the follow toggle go ahead; on false the tap does nothing further.
         * The first argument is the ServiceLink id.
         */
        boolean HasLogin(int orgId, int position);
    }


    private class SerGridView extends BaseAdapter {

        private List<ServiceLink> Classify;

        public SerGridView(List<ServiceLink> all_Classify) {
            super();
            this.Classify = all_Classify;
        }

        @Override
        public int getCount() {
            return Classify.size();
        }

        @Override
        public ServiceLink getItem(int position) {
            return Classify.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, since the list carries no separate stable id
            // here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            final ViewHolder holder;
            // Inflates and tags a holder only for new rows; recycled rows reuse the holder stored
            // in their tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.eveygird_item, null);

                holder.icon = (ImageView) convertView.findViewById(R.id.service_icon);
                holder.name = (TextView) convertView.findViewById(R.id.service_name);
                holder.tvFollow = (TextView) convertView.findViewById(R.id.service_follow);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ServiceLink data = getItem(position);
            holder.name.setText(data.getDetail());

            // An empty image path shows the default drawable; otherwise Glide loads the image,
            // using the default drawable both as placeholder and on error.
            if (data.getImageFile().equals("") || data.getImageFile().length() <= 0) {
                holder.icon.setImageResource(R.drawable.default_image);
            } else {
                // relative image paths are served from the CMS host
                if (data.getImageFile() != null && (data.getImageFile().contains("http://") || data.getImageFile().contains("https://")))
                    Glide.with(getContext()).load(data.getImageFile()).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(holder.icon);
                else
                    Glide.with(getContext()).load("https://cms.portal.example" + data.getImageFile()).error(R.drawable.default_image).placeholder(R.drawable.default_image).into(holder.icon);
            }

            // A new drawable for each bind stops recycled rows from sharing stroke state. A radius
            // of 90 px is larger than half the height of a typical label, so a 40 px tall label
            // gets fully rounded ends.
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(90);
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.white));

            // Attached before setStroke, so the stroke set below shows on this same drawable.
            holder.tvFollow.setBackgroundDrawable(gradientDrawable);

            // A followed item gets a deep-gray stroke and text; an unfollowed one uses the theme
            // colour, parsed again on each bind.
            if (data.isFollow()) {
                gradientDrawable.setStroke(1, ContextCompat.getColor(getContext(), R.color.deep_gray));
                holder.tvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.deep_gray));
                holder.tvFollow.setText("已关注");
            } else {
                gradientDrawable.setStroke(1, Color.parseColor(AppContents.getParameters().getThemeColor()));
                holder.tvFollow.setTextColor(Color.parseColor(AppContents.getParameters().getThemeColor()));
                holder.tvFollow.setText("+ 关注");
            }

            holder.tvFollow.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind, so on a recycled row it captures the current
            // item, holder and position.
            holder.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loginListener.HasLogin(data.getId(), position)) {
                        // Checked at tap time, so once a task has flipped the flag on this same
                        // object, the next tap runs the opposite request.
                        if (data.isFollow()) {
                            new RemoveFollowTask(data.getId(), holder.tvFollow, position).execute();
                        } else {
                            new AddFollowTask(data.getId(), holder.tvFollow, position).execute();
                        }
                    }
                }
            });

            return convertView;
        }

        private class ViewHolder {
            ImageView icon;
            TextView name;
            TextView tvFollow;
        }


        /**
         * doInBackground runs on a worker thread; onPostExecute runs on the UI thread, which is
         * why all view changes happen there.
         */
        private class RemoveFollowTask extends AsyncTask<Void, URL, FollowResult> {
            private int id;
            private TextView textView;
            private int position;

            public RemoveFollowTask(int id, TextView textView, int position) {
                this.id = id;
                this.textView = textView;
                this.position = position;
            }

            @Override
            protected FollowResult doInBackground(Void... url) {
                JSONAccessor accessor = new JSONAccessor(context, 2);
                // The id goes in the path and the session id in the Token query parameter; the
                // response is parsed into a FollowResult.
                FollowResult result = accessor.execute("https://cmsweb.portal.example/api/GovWindowLinkApi/RemoveFollow/" + id + "?Token=" + AppContents.getUserInfo().getSessionId(), null, FollowResult.class);
                return result;
            }

            @Override
            protected void onPostExecute(FollowResult followResult) {
                super.onPostExecute(followResult);
                // A null result skips both the restyle and the toast.
                if (followResult != null) {
                    if (followResult.isResult()) {
                        // Also removes the id, converted to a string, from ChangeZwhFollowIds.
                        ChangeZwhFollowIds.RemoveZwhFollowIds("" + id);
                        // position was captured when the label was tapped and is applied to datas
                        // as it is when the request completes.
                        datas.get(position).setFollow(false);
                        // Reuses the drawable that getView attached to the label, so only the
                        // stroke colour changes and the corner radius and fill stay.
                        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
                        gradientDrawable.setStroke(1, Color.parseColor(AppContents.getParameters().getThemeColor()));
                        textView.setTextColor(Color.parseColor(AppContents.getParameters().getThemeColor()));
                        textView.setText("+ 关注");
                        textView.setBackgroundDrawable(gradientDrawable);
                    }
                    // The server message is shown whether or not the request succeeded.
                    Toast.makeText(getContext(), followResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Mirrors RemoveFollowTask but calls AddFollow and, on success, applies the followed
         * styling; it leaves ChangeZwhFollowIds unchanged.
         */
        private class AddFollowTask extends AsyncTask<Void, URL, FollowResult> {
            private int id;
            private TextView textView;
            private int position;

            public AddFollowTask(int id, TextView textView, int position) {
                this.id = id;
                this.textView = textView;
                this.position = position;
            }

            @Override
            protected FollowResult doInBackground(Void... url) {
                JSONAccessor accessor = new JSONAccessor(context, 2);
                FollowResult result = accessor.execute("https://cmsweb.portal.example/api/GovWindowLinkApi/AddFollow/" + id + "?Token=" + AppContents.getUserInfo().getSessionId(), null, FollowResult.class);
                return result;
            }

            @Override
            protected void onPostExecute(FollowResult followResult) {
                super.onPostExecute(followResult);
                if (followResult != null) {
                    if (followResult.isResult()) {
                        // Marks the item followed, so the next tap on this label starts a
                        // RemoveFollowTask.
                        datas.get(position).setFollow(true);
                        GradientDrawable gradientDrawable = (GradientDrawable) textView.getBackground();
                        gradientDrawable.setStroke(1, ContextCompat.getColor(getContext(), R.color.deep_gray));
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.deep_gray));
                        textView.setText("已关注");
                        textView.setBackgroundDrawable(gradientDrawable);
                    }
                    // Shown on success and on failure alike, as long as a result came back.
                    Toast.makeText(getContext(), followResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
