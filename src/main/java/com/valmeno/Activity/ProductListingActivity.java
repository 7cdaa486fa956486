/*
 * Fetches "products" from the server and shows each entry as a ProductModel row in a vertical
 * list. The adapter is created only inside the answer callback.
 */
package com.valmeno.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeno.Adapter.ProductListingAdapter;
import com.valmeno.Api;
import com.valmeno.Model.ProductModel;
import com.valmeno.R;

import org.json.JSONArray;

import java.util.ArrayList;

public class ProductListingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // If the call fails, Api only shows a Toast, so the list keeps no adapter and shows no
        // rows.
        Api.call(this, "products", null, body -> {
            JSONArray products = new JSONArray(body);
            ArrayList<ProductModel> productModels = new ArrayList<>();
            for (int i = 0; i < products.length(); i++) {
                productModels.add(new ProductModel(products.getJSONObject(i)));
            }
            // A new adapter each time the answer arrives, built over a list made only for it.
            recyclerView.setAdapter(new ProductListingAdapter(productModels, this));
        });
    }
}
