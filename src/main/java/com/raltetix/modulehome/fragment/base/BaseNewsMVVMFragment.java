/*
 * Base for article detail fragments that share ArticleDetailViewModel and keep their state.
 * onCreate requires a nonzero int "articleId" argument and keeps it for subclasses through
 * getArticleId and setArticleId.
 */
package com.raltetix.modulehome.fragment.base;

import android.os.Bundle;

import com.raltetix.core.base.BaseMVVMFragment;
import com.raltetix.modulehome.viewmodel.ArticleDetailViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseNewsMVVMFragment extends BaseMVVMFragment<ArticleDetailViewModel> {
   private int articleId;

   @Override
   protected boolean shouldRetainState() {
      return true;
   }

   @Override
   protected boolean isShareViewModel() {
      // The detail pages read the article that NewsDetailActivity loads into its view model.
      return true;
   }

   @Override
   @NotNull
   protected Class<ArticleDetailViewModel> getViewModelClass() {
      return ArticleDetailViewModel.class;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without an arguments bundle, articleId stays at its default of 0.
      if (this.getArguments() != null) {
         this.articleId = this.requireArguments().getInt("articleId", 0);
      }

      // A missing key also yields 0, so every subclass must be created with a nonzero "articleId"
      // int or onCreate throws.
      if (this.articleId == 0) {
         throw new IllegalArgumentException("Cannot find articleId from arguments.");
      }
   }

   protected final int getArticleId() {
      return this.articleId;
   }

   /**
    * Not checked against 0; a later call can overwrite the value read in onCreate.
    */
   protected final void setArticleId(int articleId) {
      this.articleId = articleId;
   }
}
