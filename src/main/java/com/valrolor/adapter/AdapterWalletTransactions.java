/*
 * Lists wallet transactions, one row per DataItem, showing title, description, coin amount and
 * date. Rows inflate adapter_wallet, and ButterKnife fills the holder's fields through the
 * generated binding class. Every bind hides the redeem label. updateList replaces the data and
 * redraws every row.
 */
package com.valrolor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolor.R;
import com.valrolor.model.Response.walletTransactions.DataItem;
import com.valrolor.retrofit.MvpView;

import java.util.List;

public class AdapterWalletTransactions extends RecyclerView.Adapter<AdapterWalletTransactions.ViewHolder> {
    MvpView mvpView;
    private Activity mContext;
    private List<DataItem> list;


    public AdapterWalletTransactions(Activity mContext, List<DataItem> list,MvpView mvpView) {
        this.mContext = mContext;
        this.list = list;
        this.mvpView = mvpView;
    }

    @Override
    public AdapterWalletTransactions.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wallet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterWalletTransactions.ViewHolder holder, final int position) {


        holder.tvTransferTo.setText(list.get(position).getTitle());
        holder.tvTransStatus.setText(list.get(position).getDescription());
        // The coin value is joined with the suffix as text, so coins 50 shows as "50 (VC)".
        holder.tvTransAmt.setText(list.get(position).getCoins() + " (VC)");
        holder.tvTransDate.setText(list.get(position).getAddedOn());
        // The redeem label is set to GONE on every bind, so it takes no space in any row whatever
        // the item holds.
        holder.tv_redeem.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps the list reference and rebinds every row through notifyDataSetChanged; the new list
     * must not be null, since getItemCount reads its size.
     */
    public void updateList(List<DataItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_transfer_to)
        ImageView imgTransferTo;
        @BindView(R.id.tv_transfer_to)
        TextView tvTransferTo;
        @BindView(R.id.tv_trans_status)
        TextView tvTransStatus;
        @BindView(R.id.tv_trans_amt)
        TextView tvTransAmt;
        @BindView(R.id.tv_trans_date)
        TextView tvTransDate;
        @BindView(R.id.tv_redeem)
        TextView tv_redeem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
