/*
 * Shows news results as rows with a title and a date. A tap on a row opens the item's URL in
 * NormalWebViewActivity. The adapter inflates adapter_crypto_news, ButterKnife binds the holder,
 * and onBindViewHolder fills it from the list. updateList can replace that list wholesale.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolor.R;
import com.valrolor.activities.NormalWebViewActivity;
import com.valrolor.constants.BaseActivity;
import com.valrolor.model.Response.cryptoNews.ResultsItem;

import java.util.List;

public class AdapterCryptoNews extends RecyclerView.Adapter<AdapterCryptoNews.ViewHolder> {

    /**
     * Must be a BaseActivity, because the row tap casts it to one in order to navigate.
     */
    private Activity mContext;
    private List<ResultsItem> list;

    public AdapterCryptoNews(Activity mContext, List<ResultsItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterCryptoNews.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_crypto_news, parent, false);
        return new AdapterCryptoNews.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCryptoNews.ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        // Keeps the first ten characters of publishedAt, such as the date part of an ISO-8601
        // timestamp. A value shorter than ten characters throws StringIndexOutOfBoundsException.
        holder.tvDate.setText(list.get(position).getPublishedAt().substring(0,10));

        holder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // NormalWebViewActivity receives a "from" marker of "Main" and the article URL under
            // "link".
            bundle.putString("from", "Main");
            bundle.putString("link", list.get(position).getUrl());
            ((BaseActivity) mContext).goToActivity(mContext, NormalWebViewActivity.class, bundle);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void updateList( List<ResultsItem> list ){
        this.list = list;
        notifyDataSetChanged();
    }
}
