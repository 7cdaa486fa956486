/*
 * Shows offers as swipeable rows using SwipeLayout from the daimajia swipe library. Each
 * OfferListModel is bound into offer_itemview with a colour from a parallel list at the same
 * position. Dragging a row's right edge pulls out a panel with edit, delete and location actions.
 * Edit opens AddOfferActivity with the offer id. Delete removes the row locally and then calls
 * OnDeleteClick on the hosting OffersListingActivity with that id. mItemManger, inherited from
 * RecyclerSwipeAdapter, tracks open rows: bindView runs at the end of every bind, and
 * getSwipeLayoutResourceId tells it which view in each row is the SwipeLayout.
 */
package com.valmeno.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.valmeno.Activity.AddOfferActivity;
import com.valmeno.Activity.OffersListingActivity;
import com.valmeno.Model.OfferListModel;
import com.valmeno.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class SwipeRecyclerViewAdapter extends RecyclerSwipeAdapter<SwipeRecyclerViewAdapter.SimpleViewHolder> {


    ArrayList<OfferListModel> offerListModelArrayList;
    ArrayList<String> tagbgColor;
    /**
     * mContext starts activities and is cast to OffersListingActivity on delete, so the adapter
     * must be built with that activity as its context.
     */
    private Context mContext;

    public SwipeRecyclerViewAdapter(Context context, ArrayList<OfferListModel> offerListModelArrayList, ArrayList<String> tagbgColor) {
        this.mContext = context;
        this.offerListModelArrayList = offerListModelArrayList;
        this.tagbgColor = tagbgColor;
    }

    // View lookup cache
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        SwipeLayout swipeLayout;
        TextView tvDelete,tvEdit;
        ImageButton btnLocation;

        TextView txtTag, txtUsername, txtDate, txtPeruser, txtAmount;
        LinearLayout lnr_tag;
        TextView txttag;
        CardView lnrCard;


        public SimpleViewHolder(View itemView) {
            super(itemView);

            // R.id.swipe must match the id returned by getSwipeLayoutResourceId, because the item
            // manager and this holder address the same SwipeLayout.
            swipeLayout = itemView.findViewById(R.id.swipe);
            tvDelete = itemView.findViewById(R.id.swipe_item_list_delete_text_view);
            tvEdit = itemView.findViewById(R.id.swipe_item_list_edit_text);
            btnLocation = itemView.findViewById(R.id.swipe_item_list_location_button);


            txtTag = itemView.findViewById(R.id.txttag);
            txtUsername = itemView.findViewById(R.id.txtUsername);
            txtDate = itemView.findViewById(R.id.txtdates);
            txtPeruser = itemView.findViewById(R.id.txtPerUser);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            lnr_tag = itemView.findViewById(R.id.lnr_tag);
            txttag = itemView.findViewById(R.id.txttag);
            lnrCard = itemView.findViewById(R.id.lnrCard);



        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_itemview, parent, false));
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {

        final OfferListModel listModel = offerListModelArrayList.get(position);

        viewHolder.txtUsername.setText(""+listModel.getOffer_name());
        viewHolder.txtAmount.setText("\u20B9"+listModel.getOffer_price());
        viewHolder.txtPeruser.setText("Users Per User : "+listModel.getOffer_peruser());
        viewHolder.txtDate.setText(listModel.getValid_from()+" / "+listModel.getValid_till());
        viewHolder.txttag.setText(""+listModel.getTagname());

        // As in the plain offer list, this needs API 21 and a parseable colour string at this
        // position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.lnr_tag.setBackgroundTintList(ColorStateList
                    .valueOf(Color.parseColor(tagbgColor.get(position))));
        }

        // A tap on the card shows the same hint twice, as a Snackbar and as a Toast.
        viewHolder.lnrCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Please Swipe for more Option.", Snackbar.LENGTH_LONG).show();
                Toast.makeText(mContext, "Please Swipe for more Option.", Toast.LENGTH_SHORT).show();
            }
        });

        // In PullOut mode the hidden panel slides in alongside the surface as it is dragged.
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        // The revealed panel is looked up inside this row's swipeLayout, so each row drags out its
        // own action panel.
        viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewById(R.id.item_list_bottom_wrapper));

        viewHolder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        });

        // A tap on the swipe surface shows only the Snackbar hint.
        viewHolder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Snackbar.make(v, "Please Swipe for more Option.", Snackbar.LENGTH_LONG).show();
            }
        });

        viewHolder.btnLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });


        viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddOfferActivity.class);
                // The edit screen receives only the offer id under "offerid", not the whole model.
                intent.putExtra("offerid", listModel.getOffer_id());
                mContext.startActivity(intent);

            }
        });

        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The manager forgets this row's layout before the item leaves the list. After the
                // remove and the notifications, closeAllItems shuts any other row left open. The
                // server-side delete is requested last, through OnDeleteClick on the activity.
                mItemManger.removeShownLayouts(viewHolder.swipeLayout);
                offerListModelArrayList.remove(position);
                notifyItemRemoved(position);
                // Each listener holds the position it was bound with, so rows from this position
                // onward are rebound to pick up their new positions.
                notifyItemRangeChanged(position, offerListModelArrayList.size());
                mItemManger.closeAllItems();

                ((OffersListingActivity) mContext).OnDeleteClick(listModel.getOffer_id());
            }
        });

        // mItemManger is member in RecyclerSwipeAdapter Class
        mItemManger.bindView(viewHolder.itemView, position);

    }

    @Override
    public int getItemCount() {
        // Rows come only from the offer list, and tagbgColor must cover every index counted here.
        return offerListModelArrayList.size();
    }

    //  return the SwipeLayout resource id int
    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id, whatever the position.
        return R.id.swipe;
    }


    /**
     * The delete handler reaches OnDeleteClick through a cast to OffersListingActivity, with the
     * offer id as its argument.
     */
    public interface DeleteOffer {
        public void OnDeleteClick(String offerID);
    }

}
