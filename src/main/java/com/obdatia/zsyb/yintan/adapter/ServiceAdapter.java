/*
 * Renders service categories from YingtanServiceResult.Data as rows, each holding a type name
 * above a nested grid of ServiceLink items. For every row, getView attaches a fresh SerGridAdapter
 * over that category's links, plus a click handler that picks the target. Links without a URL open
 * YingtanZWHActivity with the link id. URLs containing "IsLogin" first ask the HasLoginListener
 * set through setLoginListener, and other URLs open WebServiceActivity with the session token from
 * AppContents appended as a query parameter. The inner adapter cuts names to six characters and
 * loads round icons, resolving relative image paths against a fixed host.
 */
package com.obdatia.zsyb.yintan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.WebServiceActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.result.ServiceLink;
import com.obdatia.zsyb.view.CircleTransform;
import com.obdatia.zsyb.view.DefineGirdView;
import com.obdatia.zsyb.yintan.result.YingtanServiceResult;
import com.obdatia.zsyb.yintan.zst.YingtanZWHActivity;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {
    private Activity context;
    private List<YingtanServiceResult.Data> classifys;
    public ServiceAdapter(Activity context, List<YingtanServiceResult.Data> classifys) {
        this.context = context;
        this.classifys = classifys;
    }

    @Override
    public int getCount() {
        return this.classifys.size();
    }

    @Override
    public Object getItem(int position) {
        return this.classifys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // The holder caches only the name and the divider; the nested grid is looked up by id on
        // every bind.
        ViewHolder  viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(this.context, R.layout.sortevery, null);
            viewHolder.sortname = (TextView) convertView.findViewById(R.id.name_eveysort);
            viewHolder.line = convertView.findViewById(R.id.line);
            // The divider is made visible when a row is first created, and recycled rows keep it
            // that way.
            viewHolder.line.setVisibility(View.VISIBLE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        YingtanServiceResult.Data data = this.classifys.get(position);
        final List<ServiceLink> all_Classify = data.getServiceLink();
        viewHolder.sortname.setText(data.getServiceArticleType().getSerTypeName());
        viewHolder.sortname.setTextColor(Color.parseColor("#343f47"));
        // The grid's listener and adapter are replaced on every bind, so a recycled row always
        // shows the current category's links.
        DefineGirdView ser_grid = (DefineGirdView) convertView.findViewById(R.id.ser_gridview);
        ser_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the cell inside the nested grid and shadows the row position;
                // the link comes from the grid's own adapter.
                ServiceLink classify = (ServiceLink) parent.getItemAtPosition(position);
                String Url = classify.getUrl();
                if(Url!=null && Url.length()>0){
                    // An "IsLogin" anywhere in the URL sends the click through the login check.
                    if(Url.indexOf("IsLogin") != -1){
                        // HasLogin receives 0 and the URL. True opens the page now, while false
                        // only stores the URL in serviceUrl and opens nothing.
                        if(loginListener.HasLogin(0, Url)){
                            Intent intent = new Intent(ServiceAdapter.this.context, WebServiceActivity.class);
                            intent.putExtra("title", classify.getDetail());
                            // A "#IsLogin" marker keeps the URL unchanged. Otherwise the token is
                            // joined with "&", which assumes a query is already present, e.g.
                            // "/p?IsLogin=1" becomes "/p?IsLogin=1&Token=<sessionId>".
                            if(Url.contains("#IsLogin")&&Url.indexOf("#IsLogin")!=-1){
                                intent.putExtra("INTENT_LINK_URL",Url);
                            }else {
                                intent.putExtra("INTENT_LINK_URL",Url+"&Token="+AppContents.getUserInfo().getSessionId());
                            }

                            ServiceAdapter.this.context.startActivity(intent);
                        }else{
                            serviceUrl=Url;
                        }
                    }else{
                        // The separator depends on whether a query exists: "/x" becomes
                        // "/x?Token=abc", and "/x?a=1" becomes "/x?a=1&Token=abc".
                        if(Url.indexOf("?") == -1){
                            serviceUrl=Url+"?Token="+AppContents.getUserInfo().getSessionId();
                            Intent intent = new Intent(ServiceAdapter.this.context, WebServiceActivity.class);
                            intent.putExtra("title", classify.getDetail());
                            intent.putExtra("INTENT_LINK_URL",serviceUrl);
                            ServiceAdapter.this.context.startActivity(intent);
                        }else if(Url.indexOf("?") != -1){
                            serviceUrl=Url+"&Token="+AppContents.getUserInfo().getSessionId();
                            Intent intent = new Intent(ServiceAdapter.this.context, WebServiceActivity.class);
                            intent.putExtra("title", classify.getDetail());
                            intent.putExtra("INTENT_LINK_URL", serviceUrl);
                            ServiceAdapter.this.context.startActivity(intent);
                        }
                    }
                }else{
                    // Links with a null or empty URL open the native page keyed by the link id,
                    // with fixed extras for the album index and ISSHOW.
                    Intent intent = new Intent(ServiceAdapter.this.context, YingtanZWHActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("SERVICEID",classify.getId());
                    bundle.putString("EXTRA_ALBUM_INDEX", "7");
                    bundle.putBoolean("ISSHOW",false);
                    intent.putExtras(bundle);
                    ServiceAdapter.this.context.startActivity(intent);
                }
            }

        });
        SerGridAdapter sergird = new SerGridAdapter(all_Classify);
        ser_grid.setAdapter(sergird);
        return convertView;
    }

    /**
     * Binds one category's links into grid cells and uses the outer adapter's context for
     * inflation and image loading.
     */
    private class SerGridAdapter extends BaseAdapter{
        private List<ServiceLink> Classify;
        public SerGridAdapter(List<ServiceLink> all_Classify) {
            this.Classify = all_Classify;
        }
        @Override
        public int getCount() {
            return this.Classify.size();
        }

        @Override
        public ServiceLink getItem(int position) {
            return this.Classify.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder  viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.eveygird_item, null);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.service_icon);
                viewHolder.name = (TextView) convertView.findViewById(R.id.service_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ServiceLink data =this.getItem(position);
            String s = data.getDetail();
            // Names longer than six characters keep only their first six with no ellipsis, so
            // "ABCDEFGH" shows as "ABCDEF"; null is passed through unchanged.
            if(s!=null&&s.length()>6){

                s=s.substring(0, 6);
            }

            viewHolder.name.setText(s);
            if (data.getImageFile() != null && (data.getImageFile().contains("http://") || data.getImageFile().contains("https://"))) {
                Glide.with(context).load(data.getImageFile())
                        .transform(new CircleTransform(context))
                        .error(R.drawable.default_image_circle)
                        .placeholder(R.drawable.default_image_circle)
                        .into(viewHolder.icon);
            } else {
                // relative image paths are served from the CMS host
                Glide.with(context).load("https://cms.example" + data.getImageFile())
                        .transform(new CircleTransform(context))
                        .error(R.drawable.default_image_circle)
                        .placeholder(R.drawable.default_image_circle)
                        .into(viewHolder.icon);
            }
            return convertView;
        }
        private class ViewHolder {
            ImageView icon;
            TextView name;
        }
    }

    private class ViewHolder {
        public TextView sortname;
        private View line;
    }
    /**
     * Consulted on every click whose URL contains "IsLogin", so it has to be set before such a
     * link is tapped.
     */
    private HasLoginListener loginListener;

    public void setLoginListener(HasLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public interface HasLoginListener {
        boolean HasLogin(int position, String url);
    }
    private long mServiceId;
    /**
     * Holds the URL of the most recent click that was either deferred by the login check or opened
     * with a token.
     */
    private String serviceUrl;
}
