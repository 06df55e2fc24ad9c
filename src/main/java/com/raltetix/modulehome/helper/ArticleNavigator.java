/*
 * Opens the screen for an article according to its numeric type, using ARouter paths for most
 * types and explicit Intents built from a HaoInfoBean for types 100 to 106. openArticle does
 * nothing unless context, type and id are non-null and id is nonzero. openSplitVideoDetail starts
 * SplitVideoDetailActivity directly with whatever article id it is given.
 */
package com.raltetix.modulehome.helper;

import android.content.Context;
import android.content.Intent;

import com.raltetix.modulehome.activity.SplitVideoDetailActivity;
import com.raltetix.qcmedia.ui.IntentKeys;
import com.raltetix.modulehome.activity.NewsDetailActivity;
import com.raltetix.modulehome.activity.ZhuantiNewsActivity;
import com.raltetix.request.bean.HaoInfoBean;
import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public final class ArticleNavigator {
   /**
    * All methods are static, so this instance carries no state.
    */
   @NotNull
   public static final ArticleNavigator INSTANCE = new ArticleNavigator();

   private ArticleNavigator() {
   }

   public static void openArticle(@Nullable Context context, @Nullable Integer type, @Nullable Integer id,
         @Nullable HaoInfoBean bean) {
      if (context != null && type != null && id != null && id.intValue() != 0) {
         int typeValue = type;
         // Never reassigned, so type 105 always passes true at the flag extra.
         boolean flag = true;
         // Types 1, 2, 4, 8, 32 and 64 skip this block and reach the NewsDetailActivity route at
         // the end.
         if (typeValue != 1 && type.intValue() != 2 && type.intValue() != 4 && type.intValue() != 8
               && type.intValue() != 32 && type.intValue() != 64) {
            if (type.intValue() == 16) {
               ARouter.getInstance().build("/home/ZhuantiNewsActivity").withInt("INTENT_KEY_ZHUANTI_ID", id)
                     .navigation();
               return;
            }
            if (type.intValue() == 65) {
               ARouter.getInstance().build("/home/ShortVideoActivity").withInt("INTENT_ID", id).navigation();
               return;
            }
            // Types 104 and 105 jump to the ZhuantiNewsActivity Intent below.
            if (type.intValue() != 104 && type.intValue() != 105) {
               // Any type not otherwise listed, such as 7, opens NewsDetailActivity with the id.
               if (type.intValue() != 100 && type.intValue() != 101 && type.intValue() != 102
                     && type.intValue() != 103 && type.intValue() != 106) {
                  ARouter.getInstance().build("/home/NewsDetailActivity")
                        .withInt("INTENT_KEY_ARTICLE_ID", id).navigation();
                  return;
               }
               // For 100 to 103 and 106, a null bean means nothing opens, and the extras come from
               // the bean rather than from id.
               if (bean != null) {
                  Intent intent = new Intent();
                  intent.setClass(context, NewsDetailActivity.class);
                  intent.putExtra(IntentKeys.articleIdKey, bean.getHaoArticleId());
                  intent.putExtra(IntentKeys.columnIdKey, bean.getColumnId());
                  intent.putExtra(IntentKeys.haoIdKey, bean.getHaoId());
                  context.startActivity(intent);
               }
               return;
            }
            if (bean != null) {
               Intent intent = new Intent();
               intent.setClass(context, ZhuantiNewsActivity.class);
               intent.putExtra(IntentKeys.SUBJECT_ID, bean.getHaoArticleId());
               intent.putExtra(IntentKeys.columnIdKey, bean.getColumnId());
               intent.putExtra(IntentKeys.haoIdKey, bean.getHaoId());
               // True only for type 105, false for 104.
               intent.putExtra(IntentKeys.KEY_ZHUANTI_FLAG, type.intValue() != 105 ? false : flag);
               context.startActivity(intent);
            }
            return;
         }
         ARouter.getInstance().build("/home/NewsDetailActivity").withInt("INTENT_KEY_ARTICLE_ID", id)
               .navigation();
      }
   }

   /**
    * No check on articleId. Because it is an Integer, Java picks the Serializable overload of
    * putExtra, so a null articleId is put as-is.
    */
   public static void openSplitVideoDetail(@Nullable Context context, @Nullable Integer articleId) {
      if (context != null) {
         Intent intent = new Intent(context, SplitVideoDetailActivity.class);
         intent.putExtra("INTENT_KEY_ARTICLE_ID", articleId);
         context.startActivity(intent);
      }
   }
}
