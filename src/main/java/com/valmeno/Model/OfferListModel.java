/*
 * Holds one offer as read from the server's JSON, keeping each value as text for display and
 * editing.
 */
package com.valmeno.Model;

import org.json.JSONObject;

/** An offer from the app server; each field is read from the JSON key of its name. */
public class OfferListModel {
    /**
     * optString never gives null: a missing key becomes "", and a number becomes its text, so a
     * price of 250 reads "250".
     */
    String offer_id, offer_name, offer_price, offer_peruser, valid_from, valid_till, tagname;

    /**
     * offer_id is the key the edit and delete paths send back to the server.
     */
    public OfferListModel(JSONObject offer) {
        offer_id = offer.optString("offer_id");
        offer_name = offer.optString("offer_name");
        offer_price = offer.optString("offer_price");
        offer_peruser = offer.optString("offer_peruser");
        valid_from = offer.optString("valid_from");
        valid_till = offer.optString("valid_till");
        tagname = offer.optString("tagname");
    }

    public String getOffer_id() { return offer_id; }
    public String getOffer_name() { return offer_name; }
    public String getOffer_price() { return offer_price; }
    public String getOffer_peruser() { return offer_peruser; }
    public String getValid_from() { return valid_from; }
    public String getValid_till() { return valid_till; }
    public String getTagname() { return tagname; }
}
