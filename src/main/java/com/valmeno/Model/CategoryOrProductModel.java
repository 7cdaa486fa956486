/*
 * Serializable record of public string fields describing a category, product or order.
 */
package com.valmeno.Model;

import java.io.Serializable;

public class CategoryOrProductModel implements Serializable {
    public String id, name, price, detail, imgurl;
    public String paymentstatus, orderAddress, order_status,OrderDate,userNo;
}
