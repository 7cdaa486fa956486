/*
 * Lists users as userlist_itemview rows showing name, email, mobile and a tag, with the tag tinted
 * from a parallel colour list at the same index. An empty email or mobile is shown as "N/A".
 * Tapping the details area opens UserDetailsActivity with the user model and that row's colour
 * string, using flags that reuse or bring forward an existing instance.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeno.Model.UserListModel;
import com.valmeno.R;
import com.valmeno.UserDetailsActivity;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyHolder> {
    ArrayList<UserListModel> userListModelslist;
    Context context;
    ArrayList<String> tagbgColor;

    public UserListAdapter(ArrayList<UserListModel> userListModelslist, Context context, ArrayList<String> tagbgColor) {
        this.userListModelslist = userListModelslist;
        this.context = context;
        this.tagbgColor = tagbgColor;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userlist_itemview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int i) {
        // The model is captured as final so the click listener can pass it on after binding.
        final UserListModel userListModel = userListModelslist.get(i);

        myHolder.txtUsername.setText(userListModelslist.get(i).getName());
        myHolder.txtUseremail.setText(userListModelslist.get(i).getEmail());
        myHolder.txtUserno.setText(userListModelslist.get(i).getMobile());
        myHolder.txttag.setText(userListModelslist.get(i).getUserTag());

        // Needs API 21 for tinting, and Color.parseColor throws if the colour string at i is not
        // valid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myHolder.lnr_tag.setBackgroundTintList(ColorStateList
                    .valueOf(Color.parseColor(tagbgColor.get(i))));
        }

        // These checks run after the text is set and overwrite it, so "N/A" wins only for exactly
        // empty values. A value of one space stays as it is. equals is called on the returned
        // value, so getEmail and getMobile must not return null here.
        if (userListModelslist.get(i).getEmail().equals("")) {
            myHolder.txtUseremail.setText("N/A");
        }
        if (userListModelslist.get(i).getMobile().equals("")) {
            myHolder.txtUserno.setText("N/A");
        }
        myHolder.lnr_userdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("usermodel",userListModel);
                // The same colour string used to tint the tag is passed under "usercolor". This
                // requires tagbgColor to have an entry for every user index.
                intent.putExtra("usercolor",tagbgColor.get(i));
                // With both flags, a UserDetailsActivity already on top is reused and receives the
                // new intent. If one sits further down the stack, the activities above it are
                // cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes only from the user list, which must not be longer than tagbgColor.
        return userListModelslist.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView txtUsername;
        TextView txtUseremail;
        TextView txtUserno;
        LinearLayout lnr_userdetails;
        TextView txttag;
        LinearLayout lnr_tag;


        public MyHolder(@NonNull View itemView) {
            super(itemView);

            txtUsername = itemView.findViewById(R.id.txtUsername);
            txtUseremail = itemView.findViewById(R.id.txtUseremail);
            txtUserno = itemView.findViewById(R.id.txtUserno);
            // lnr_userdetails is the view that receives the click listener during binding.
            lnr_userdetails = itemView.findViewById(R.id.lnr_userdetails);
            txttag = itemView.findViewById(R.id.txttag);
            lnr_tag = itemView.findViewById(R.id.lnr_tag);

        }
    }
}
