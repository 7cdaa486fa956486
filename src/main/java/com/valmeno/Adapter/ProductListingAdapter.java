/*
 * Shows products as product_itemview rows. Each image is loaded with Glide from a fixed server
 * path followed by the model's image file name. A row whose model carries a quantity shows it and
 * cannot be clicked. A row without one shows the category name instead and opens
 * ProductDetailsActivity with the model under the "productmodel" extra. The same stored context
 * serves both Glide and startActivity.
 */
package com.valmeno.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmeno.Activity.ProductDetailsActivity;
import com.valmeno.Model.ProductModel;
import com.valmeno.R;

import java.util.ArrayList;

public class ProductListingAdapter extends RecyclerView.Adapter<ProductListingAdapter.MyHolder> {

    ArrayList<ProductModel> productModels;
    Context context;

    public ProductListingAdapter(ArrayList<ProductModel> productModels,Context context) {
        this.productModels = productModels;
        this.context = context;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_itemview,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        final ProductModel model = productModels.get(i);

        // Glide ties the request to the context's lifecycle, and loading into a recycled ImageView
        // replaces whatever request that view had before.
        Glide.with(context).load("http://appserver.example/FishHouse/data/product/"+model.getProduct_image()).into(myHolder.imgproduct);

        myHolder.txtpro_name.setText(""+model.getProduct_name());
        myHolder.txtpro_price.setText("₹ "+model.getProduct_price());

        // Whether the quantity is null decides the row's mode: quantity label with no click, or
        // category label that opens the details screen.
        if (model.getProduct_quentity()!=null){
            myHolder.txtquentity.setText("qtn : "+model.getProduct_quentity());
            // Holders are recycled, so the listener must be cleared here. Without this, a row once
            // bound in clickable mode would keep opening the earlier product.
            myHolder.itemView.setOnClickListener(null);
        }else {
            myHolder.txtquentity.setText(""+model.getProduct_catName());
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,ProductDetailsActivity.class);
                    // The model travels inside the intent, so ProductModel must be Serializable or
                    // Parcelable for this putExtra overload to compile.
                    intent.putExtra("productmodel",model);
                    context.startActivity(intent);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return productModels.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        ImageView imgproduct;
        TextView txtpro_name,txtpro_price;
        /**
         * txtquentity is a Button used as a label, and it shows either the quantity or the
         * category name.
         */
        Button txtquentity;



        public MyHolder(@NonNull View itemView) {
            super(itemView);

            imgproduct = itemView.findViewById(R.id.imgproduct);
            txtpro_price = itemView.findViewById(R.id.txtpro_price);
            txtpro_name = itemView.findViewById(R.id.txtpro_name);
            txtquentity = itemView.findViewById(R.id.txtquentity);
        }
    }

}
