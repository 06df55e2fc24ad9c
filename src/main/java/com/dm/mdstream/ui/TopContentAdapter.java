/*
 * Binds a ranked list of articles to rows that show a 1-based rank and the title. Tapping a row
 * opens that article's detail page through StreamPageUtils using its compositeId.
 * updateAdapterData swaps in a new list and redraws every row.
 */
package com.dm.mdstream.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dm.mdstream.R;
import com.dm.mdstream.internal.models.Article;
import com.dm.mdstream.utils.StreamPageUtils;

import java.util.List;

public class TopContentAdapter extends RecyclerView.Adapter<TopContentAdapter.TopItemViewHolder> {

  public List<Article> articles;
  public final Activity activity;

  @Override
  public void onBindViewHolder(@NonNull TopItemViewHolder holder, int position) {
    // The adapter position is passed on so that the holder can work out the rank number and its
    // color.
    holder.bind(articles.get(position), position, activity);
  }

  @NonNull
  @Override
  public TopItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_item_vh, parent, false);
    return new TopItemViewHolder(view);
  }

  public TopContentAdapter(List<Article> articles, Activity activity) {
    this.articles = articles;
    this.activity = activity;
  }

  @Override
  public int getItemCount() {
    return articles.size();
  }

  /**
   * Replaces the list reference and redraws all rows. No item-level changes are calculated.
   */
  public void updateAdapterData(List<Article> articles) {
    this.articles = articles;
    notifyDataSetChanged();
  }

  public static class TopItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView topId;
    public final TextView topTitle;

    public TopItemViewHolder(@NonNull View itemView) {
      super(itemView);
      topId = itemView.findViewById(R.id.top_id);
      topTitle = itemView.findViewById(R.id.top_title);
    }

    public void bind(final Article article, int pos, final Activity activity) {
      // Positions 0 to 2 (ranks 1 to 3) get a different color from all later ranks.
      topId.setTextColor(Color.parseColor(pos > 2 ? "#606266" : "#D90514"));
      topId.setText(String.valueOf(pos + 1));
      topTitle.setText(article.title);
      // The listener is set again on every bind, so a recycled row opens the article it currently
      // shows.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          StreamPageUtils.openStreamDetailsPage(activity, article.compositeId, "");
        }
      });

    }
  }

}
