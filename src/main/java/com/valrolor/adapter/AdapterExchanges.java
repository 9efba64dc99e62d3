/*
 * Lists exchanges, each with a logo, name, two 24-hour BTC volumes, a trust score and a
 * Centralized or Decentralized label. A tap opens the exchange's URL with an ACTION_VIEW intent.
 * The label comes from a fixed set of exchange names matched in onBindViewHolder, not from the
 * data. updateList swaps the list and redraws every row.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrolor.R;
import com.valrolor.model.Response.exchanges.ResponseExchanges;

import java.util.List;

public class AdapterExchanges extends RecyclerView.Adapter<AdapterExchanges.ViewHolder> {

    private Activity mContext;
    /**
     * Held by reference, and updateList replaces it.
     */
    private List<ResponseExchanges> list;

    public AdapterExchanges(Activity mContext, List<ResponseExchanges> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterExchanges.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exchanges, parent, false);
        return new AdapterExchanges.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterExchanges.ViewHolder holder, int position) {

        // The logo is loaded by Glide with no placeholder or error image.
        Glide.with(mContext).load(list.get(position).getImage()).into(holder.imgCompany);
        holder.tvNameCompany.setText(list.get(position).getName());
        // The cast truncates toward zero, so 1234.9 shows "BTC 1234". A value beyond int range
        // clamps to Integer.MAX_VALUE.
        holder.tvVol24.setText( "BTC " + (int)list.get(position).getTradeVolume24hBtcNormalized());
        holder.tvVol2.setText( "BTC " + (int)list.get(position).getTradeVolume24hBtc());
        // A score of 7 shows "Trust Score" with "7/10" on the next line.
        if ( list.get(position).getTrustScore() != null ){
            holder.tvRank.setText("Trust Score\n" + list.get(position).getTrustScore() + "/10" );
        } else {
            // A recycled row must not keep another exchange's score.
            holder.tvRank.setText("");
        }

        holder.itemView.setOnClickListener(view -> {
            // ACTION_VIEW hands the URL to whatever installed app handles it.
            Intent intent = new Intent( Intent.ACTION_VIEW );
            intent.setData(Uri.parse(list.get(position).getUrl()));
            try{
                mContext.startActivity(intent);
            }catch ( Exception e){

            }
        });

         // The name match is exact and case-sensitive. "Uniswap (v2)" yields "Decentralized",
         // while "Uniswap" or any unlisted name yields "Centralized". A null name throws
         // NullPointerException, because a switch on a String needs a non-null value.
         switch (list.get(position).getName()){
            case "Uniswap (v2)":
            case "Balancer":
            case "Mooniswap":
            case "Switcheo":
            case "dYdX":
            case "Binance DEX":
            case "TomoDEX":
            case "Deversifi":
            case "Sushiswap":
            case "Cream Swap":
            case "Loopring":
            case "OasisDEX":
            case "Nash":
            case "Idex":
            case "ViteX":
                holder.tvCountry.setText("Decentralized");
                break;
            default:
                holder.tvCountry.setText("Centralized");
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Returns the size of whichever list updateList last set.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_company)
        ImageView imgCompany;
        @BindView(R.id.tv_name_company)
        TextView tvNameCompany;
        @BindView(R.id.tv_country)
        TextView tvCountry;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_vol_24)
        TextView tvVol24;
        @BindView(R.id.tv_vol2)
        TextView tvVol2;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list without copying it and rebinds every row.
     */
    public void updateList( List<ResponseExchanges> list ){
        this.list = list;
        notifyDataSetChanged();
    }
}
