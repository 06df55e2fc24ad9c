/*
 * Opens the screen that fits one Article, chosen by a fixed order of checks on its type, typeValue
 * and mediaType. The article travels as a Serializable under NEWS_DATA_LIST, and the live and
 * plain article screens also get the column name and id. isLogin reports whether a session exists
 * and, if none does, starts LoginActivity for a result with a slide-up animation.
 */
package com.obdatia.zsyb.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obdatia.zsyb.R;
import com.obdatia.zsyb.app.AdtailWebView;
import com.obdatia.zsyb.app.LoginActivity;
import com.obdatia.zsyb.comment.WebNewsHasCommentActivity;
import com.obdatia.zsyb.common.AppContents;
import com.obdatia.zsyb.data.Article;
import com.obdatia.zsyb.page.ZhiboWebActivity;
import com.obdatia.zsyb.page.ZhuangTiNew;
import com.obdatia.zsyb.yintan.news.YingtanLeaderActivity;

public class SkipNewsDetail {
    private Article article;
    private Context context;
    private String column_name;//栏目名称
    private Long column_getId;//栏目Id


    /**
     * 构造函数
     * @param article 文章实体
     * @param context 上下文
     * @param column_name 栏目名称
     * @param column_getId 栏目Id
     */
    public SkipNewsDetail(Article article, Context context, String column_name, Long column_getId) {
        this.article = article;
        this.context = context;
        this.column_name = column_name;
        this.column_getId = column_getId;
    }
    /**
     * 跳转到新闻详情
     */
    public void skipNewsDetailActivity() {
        //跳转到专题
        if (article.getType() == 7 || article.getType() == -7) {
            // Checks run in order, so an article of type 7 or -7 opens the subject screen even if
            // its typeValue is 15 or its mediaType is 8.
            Intent intent = new Intent(context, ZhuangTiNew.class);
            // The id is turned into an int through its string form; an id outside int range makes
            // parseInt throw NumberFormatException.
            intent.putExtra("SubjectId", Integer.parseInt(String.valueOf(article.getId())));
            intent.putExtra("title",article.getTitle());
            Bundle bundle = new Bundle();
            bundle.putSerializable("NEWS_DATA_LIST", article);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (article.getTypeValue() == 15) {//广告
            Intent intent_adt = new Intent(context, AdtailWebView.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("NEWS_DATA_LIST", article);
            intent_adt.putExtras(bundle);
            context.startActivity(intent_adt);
        } else if(article.getMediaType()==8){//直播内容点击跳转到直播详情
            Intent intent=new Intent(context,ZhiboWebActivity.class);
            intent.putExtra("INTENT_COLUMN_NAME",column_name);
            intent.putExtra("INTENT_COLUMN_ID",column_getId);
            Bundle bundle = new Bundle();
            bundle.putSerializable("NEWS_DATA_LIST", article);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (article.getTypeValue() == 18) {//跳转到领导页面
            // The leader screen gets no extras, unlike every other branch.
            Intent intentwen = new Intent(context, YingtanLeaderActivity.class);
            context.startActivity(intentwen);
        }
        else {//文章
            gotoNextActivity(article);
        }
    }

    /**
     * 跳转到文章详情
     *
     * @param _article 文章实体
     */
    private void gotoNextActivity(Article _article) {
        // Fallback for anything no earlier check matched; it opens the comment-enabled article
        // screen with the column context.
        Intent intent = new Intent();
        intent.setClass(context, WebNewsHasCommentActivity.class);
        intent.putExtra("INTENT_COLUMN_NAME", column_name);
        intent.putExtra("INTENT_COLUMN_ID", column_getId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("NEWS_DATA_LIST", _article);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 判断是否登录，未登录时跳转到登录页
     *
     * @return 是否已登录
     */
    private boolean isLogin() {
        // A null or empty session id counts as logged out.
        if (AppContents.getUserInfo().getSessionId() != null
                && AppContents.getUserInfo().getSessionId().length() > 0) {
            return true;
        } else {
            // The context must be an Activity here, since the login screen is started for a
            // result; any other context throws ClassCastException.
            Intent it = new Intent(context, LoginActivity.class);
            ((Activity) context).startActivityForResult(it, 0);
            ((Activity) context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
            return false;
        }
    }


}
