/*
 * Lists offers from the server in a swipe list whose adapter holds the two lists below. onResume
 * fetches "offers" and refills those same list objects in place, then tells the adapter the data
 * changed. OnDeleteClick is the adapter's callback and posts deleteOffer for one offer_id.
 */
package com.valmeno.Activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmeno.Adapter.SwipeRecyclerViewAdapter;
import com.valmeno.Api;
import com.valmeno.Model.OfferListModel;
import com.valmeno.R;

import org.json.JSONArray;

import java.util.ArrayList;

/** The server's offers, reloaded on every resume so that an edit shows on return. */
public class OffersListingActivity extends AppCompatActivity implements SwipeRecyclerViewAdapter.DeleteOffer {

    /**
     * Both lists are handed to the adapter once in onCreate, so they must be cleared and refilled,
     * never reassigned, or the adapter keeps showing the old objects.
     */
    ArrayList<OfferListModel> offerListModelArrayList = new ArrayList<>();
    ArrayList<String> tagbgColor = new ArrayList<>();
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SwipeRecyclerViewAdapter(this, offerListModelArrayList, tagbgColor));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning from the edit
        // screen shows the saved values.
        Api.call(this, "offers", null, body -> {
            JSONArray offers = new JSONArray(body);
            String[] colors = getResources().getStringArray(R.array.tag_colors);
            offerListModelArrayList.clear();
            tagbgColor.clear();
            for (int i = 0; i < offers.length(); i++) {
                offerListModelArrayList.add(new OfferListModel(offers.getJSONObject(i)));
                // Colours cycle by row index; for example, with four colours the fifth offer (i =
                // 4) takes colors[0].
                tagbgColor.add(colors[i % colors.length]);
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        });
    }

    @Override
    public void OnDeleteClick(String offerID) {
        // The callback is null, so the answer is ignored and the list is not reloaded here.
        Api.call(this, "deleteOffer", new Uri.Builder().appendQueryParameter("offer_id", offerID).build().getEncodedQuery(), null);
    }
}
