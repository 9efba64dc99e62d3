/*
 * Feeds a RecyclerView with FAQ entries. Each row is inflated from the FAQ layout, its holder gets
 * its two text views through ButterKnife, and binding writes a numbered question and its answer.
 * The list reference is kept as given and is only swapped as a whole by updateList, which redraws
 * every row.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolor.R;
import com.valrolor.model.Response.content.DataItem;

import java.util.List;

public class AdapterFaq extends RecyclerView.Adapter<AdapterFaq.ViewHolder> {

    private List<DataItem> list;
    private Activity mContext;

    public AdapterFaq(Activity ctx, List<DataItem> list) {
        this.list = list;
        this.mContext = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faq, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Numbering is one-based: at position 0 a question "What?" shows as "1: What?".
        holder.tvQues.setText((position + 1) + ": " + list.get(position).getQuestion());
        // Concatenating with an empty string turns a null answer into the text "null" instead of
        // passing null to setText.
        holder.tvAns.setText("" + list.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_ques)
        TextView tvQues;
        @BindView(R.id.tv_ans)
        TextView tvAns;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void updateList(List<DataItem> listNew) {
        list = listNew;
        notifyDataSetChanged();
    }
}
