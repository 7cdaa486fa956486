/*
 * Holds one product read from the server's JSON. It is Serializable so it can travel as an Intent
 * extra to the details screen.
 */
package com.valmeno.Model;

import org.json.JSONObject;

import java.io.Serializable;

/** A product from the app server; product_quentity stays null when the server sends none. */
public class ProductModel implements Serializable {
    String product_image, product_name, product_price, product_quentity, product_catName;

    public ProductModel(JSONObject product) {
        product_image = product.optString("product_image");
        product_name = product.optString("product_name");
        product_price = product.optString("product_price");
        // isNull is true both for a JSON null and for a missing key; either keeps quantity null,
        // which the details screen uses to show the category instead.
        product_quentity = product.isNull("product_quentity") ? null : product.optString("product_quentity");
        product_catName = product.optString("product_catName");
    }

    public String getProduct_image() { return product_image; }
    public String getProduct_name() { return product_name; }
    public String getProduct_price() { return product_price; }
    public String getProduct_quentity() { return product_quentity; }
    public String getProduct_catName() { return product_catName; }
}
