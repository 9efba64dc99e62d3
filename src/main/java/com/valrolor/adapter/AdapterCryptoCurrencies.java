/*
 * Lists cryptocurrencies in a RecyclerView, with rows that expand to show a detail panel. The
 * expanded state is stored on each ResponseCryptocurrencies item, so it survives row recycling.
 * onBindViewHolder reads that state to pick the arrow icon and the panel visibility. A tap on a
 * row flips the state and redraws the list after a short delay. The constructor collapses every
 * item first, while updateList keeps whatever state the new items carry.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrolor.R;
import com.valrolor.model.Response.cryptocurrencies.ResponseCryptocurrencies;

import java.util.List;

public class AdapterCryptoCurrencies extends RecyclerView.Adapter<AdapterCryptoCurrencies.ViewHolder> {

    private Activity mContext;
    /**
     * Held by reference. The adapter writes the expanded flag into these items.
     */
    private List<ResponseCryptocurrencies> list;

    public AdapterCryptoCurrencies(Activity mContext, List<ResponseCryptocurrencies> list) {
        this.mContext = mContext;
        this.list = list;
        // Starts every row collapsed, whatever flag the items arrived with.
        for ( int i = 0; i < list.size(); i++){
            list.get(i).setExpanded(false);
        }
    }

    @NonNull
    @Override
    public AdapterCryptoCurrencies.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_market, parent, false);
        return new AdapterCryptoCurrencies.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCryptoCurrencies.ViewHolder holder, int position) {

        Glide.with(mContext).load(list.get(position).getImage()).into(holder.imgCompany);
        holder.tvNameCompany.setText(list.get(position).getName());
        // Figures are shown exactly as returned. For example, a change of -2.5 reads "Change (24h)
        // -2.5%" and a price of 100.0 reads "$100.0".
        holder.tvChange.setText("Change (24h) " + list.get(position).getPriceChangePercentage24h() + "%");
        holder.tvCompanyPrice.setText("$" + list.get(position).getCurrentPrice());
        holder.tvCirculatingSupply.setText(list.get(position).getCirculatingSupply());
        holder.tvVol2.setText("$" + list.get(position).getTotalVolume());
        // The rank is the 1-based list position, so position 0 shows "1".
        holder.tv_pos.setText((position + 1) + "");

        // Both branches set the arrow and the panel visibility, because a recycled row would
        // otherwise keep the previous item's state.
        if ( !list.get(position).isExpanded() ){
            holder.imgExpand.setBackground(mContext.getResources().getDrawable(R.drawable.ic_down_arrow));
            holder.cvDetails.setVisibility(View.GONE);
        }else{
            holder.imgExpand.setBackground(mContext.getResources().getDrawable(R.drawable.ic_up_arrow));
            holder.cvDetails.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(view -> {
            // Toggles the item's flag rather than the view, so the next bind draws the new state.
            if ( list.get(position).isExpanded() ){
                list.get(position).setExpanded(false);
            }else{
                list.get(position).setExpanded(true);
            }

            // The redraw is posted 200 ms later on a Handler for the current thread's looper. It
            // rebinds every row, not only the tapped one.
            new Handler().postDelayed(() -> {
                notifyDataSetChanged();
            }, 200);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_pos)
        TextView tv_pos;
        @BindView(R.id.img_company)
        ImageView imgCompany;
        @BindView(R.id.tv_name_company)
        TextView tvNameCompany;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.tv_company_price)
        TextView tvCompanyPrice;
        @BindView(R.id.img_expand)
        ImageView imgExpand;
        @BindView(R.id.tv_circulating_supply)
        TextView tvCirculatingSupply;
        @BindView(R.id.tv_vol2)
        TextView tvVol2;
        @BindView(R.id.tv_vol1)
        TextView tvVol1;
        @BindView(R.id.cv_details)
        ConstraintLayout cvDetails;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Swaps in the new list without resetting the expanded flags (the constructor does reset
     * them), then redraws all rows.
     */
    public void updateList( List<ResponseCryptocurrencies> list ){
        this.list = list;
        notifyDataSetChanged();
    }
}
