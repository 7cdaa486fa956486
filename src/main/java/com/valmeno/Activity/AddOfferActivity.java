/*
 * Lets the user add an offer or edit one and posts it to the server's saveOffer route. With an
 * "offerid" extra, it first fetches the whole offers list and copies the offer with that offer_id
 * into the six fields. FIELDS and FIELD_IDS pair each JSON key with its EditText by index, for
 * both loading and saving. Save sends the fields as an urlencoded form, with offer_id only when
 * editing, and closes the screen once the server answers.
 */
package com.valmeno.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.valmeno.Api;
import com.valmeno.R;

import org.json.JSONArray;
import org.json.JSONObject;

/** Edits the offer named by "offerid", or adds one without it, and saves it on the server. */
public class AddOfferActivity extends AppCompatActivity {

    /**
     * Must keep the same length and order as FIELD_IDS, because the load and save loops use one
     * index f for both arrays.
     */
    static final String[] FIELDS = {"offer_name", "offer_price", "offer_peruser", "valid_from", "valid_till", "tagname"};
    static final int[] FIELD_IDS = {R.id.edtOfferName, R.id.edtOfferPrice, R.id.edtPerUser, R.id.edtValidFrom, R.id.edtValidTill, R.id.edtTag};

    String offerid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_offer);
        // A null id means a new offer: nothing is loaded, and the form carries no offer_id.
        offerid = getIntent().getStringExtra("offerid");
        if (offerid != null) {
            Api.call(this, "offers", null, body -> {
                JSONArray offers = new JSONArray(body);
                for (int i = 0; i < offers.length(); i++) {
                    JSONObject offer = offers.getJSONObject(i);
                    // If no offer matches, the fields stay empty; if several match, the last one's
                    // values win.
                    if (offerid.equals(offer.optString("offer_id"))) {
                        for (int f = 0; f < FIELDS.length; f++) {
                            ((EditText) findViewById(FIELD_IDS[f])).setText(offer.optString(FIELDS[f]));
                        }
                    }
                }
            });
        }
        findViewById(R.id.btnSave).setOnClickListener(view -> {
            Uri.Builder form = new Uri.Builder();
            if (offerid != null) {
                form.appendQueryParameter("offer_id", offerid);
            }
            for (int f = 0; f < FIELDS.length; f++) {
                form.appendQueryParameter(FIELDS[f], ((EditText) findViewById(FIELD_IDS[f])).getText().toString());
            }
            // finish runs only on a successful answer; a failed call shows a Toast from Api and
            // leaves the form open.
            Api.call(this, "saveOffer", form.build().getEncodedQuery(), body -> finish());
        });
    }
}
