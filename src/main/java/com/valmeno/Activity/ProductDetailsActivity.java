/*
 * Fills the product row layout from the ProductModel serialized into the starting intent: Glide
 * loads the image, then the name, the price after a rupee sign, and the quantity as "qtn : N" or,
 * when quantity is null, the category name in its place.
 */
package com.valmeno.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.valmeno.Api;
import com.valmeno.Model.ProductModel;
import com.valmeno.R;

/** Shows the product passed under "productmodel". */
public class ProductDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_itemview);
        // The extra must be a ProductModel; when it is missing, model is null and the next line
        // throws.
        ProductModel model = (ProductModel) getIntent().getSerializableExtra("productmodel");
        Glide.with(this).load(Api.BASE + "data/product/" + model.getProduct_image()).into((ImageView) findViewById(R.id.imgproduct));
        ((TextView) findViewById(R.id.txtpro_name)).setText(model.getProduct_name());
        ((TextView) findViewById(R.id.txtpro_price)).setText("₹ " + model.getProduct_price());
        ((TextView) findViewById(R.id.txtquentity)).setText(model.getProduct_quentity() == null
                ? model.getProduct_catName() : "qtn : " + model.getProduct_quentity());
    }
}
