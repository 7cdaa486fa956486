/*
 * Shows offers in a RecyclerView as offer_itemview rows, one per OfferListModel. The adapter holds
 * the offer list and a parallel list of colour strings, and onBindViewHolder reads both at the
 * same index, so the colour list needs at least as many entries as the offer list. Each row shows
 * the offer name, the price after a rupee sign, the per-user count, the validity range and a tag
 * tinted with the matching colour.
 */
package com.valmeno.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeno.Model.OfferListModel;
import com.valmeno.R;

import java.util.ArrayList;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.MyHolder> {

    public OfferListAdapter(ArrayList<OfferListModel> offerListModelArrayList, Context context, ArrayList<String> tagbgColor) {
        this.context = context;
        this.offerListModelArrayList = offerListModelArrayList;
        this.tagbgColor = tagbgColor;
    }

    ArrayList<OfferListModel> offerListModelArrayList;
    Context context;
    ArrayList<String> tagbgColor;
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.offer_itemview,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int i) {
        final OfferListModel listModel = offerListModelArrayList.get(i);

        // Prefixing with "" turns a null name into the text "null" rather than passing null to
        // setText.
        myHolder.txtUsername.setText(""+listModel.getOffer_name());
        myHolder.txtAmount.setText("\u20B9"+listModel.getOffer_price());
        myHolder.txtPeruser.setText("Users Per User : "+listModel.getOffer_peruser());
        // The range is rendered as the from value, a slash, then the till value.
        myHolder.txtDate.setText(listModel.getValid_from()+" / "+listModel.getValid_till());
        myHolder.txttag.setText(""+listModel.getTagname());

        // Background tint lists need API 21, so older devices keep the tag's layout background.
        // Color.parseColor throws IllegalArgumentException if the string at this index is not a
        // colour such as "#RRGGBB".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myHolder.lnr_tag.setBackgroundTintList(ColorStateList
                    .valueOf(Color.parseColor(tagbgColor.get(i))));
        }

    }

    @Override
    public int getItemCount() {
        // The count follows only the offer list, and the colour list is never checked against it.
        return offerListModelArrayList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView txtTag, txtUsername, txtDate, txtPeruser, txtAmount;
        LinearLayout lnr_tag;
        TextView txttag;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            // txtTag and txttag both resolve R.id.txttag, and binding writes through txttag.
            txtTag = itemView.findViewById(R.id.txttag);
            txtUsername = itemView.findViewById(R.id.txtUsername);
            txtDate = itemView.findViewById(R.id.txtdates);
            txtPeruser = itemView.findViewById(R.id.txtPerUser);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            lnr_tag = itemView.findViewById(R.id.lnr_tag);
            txttag = itemView.findViewById(R.id.txttag);


        }
    }
}
