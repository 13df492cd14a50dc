/*
 * Holds one purchasable item parsed from a JSON string of the billing service's detail list, with
 * plain getters and setters for its fields.
 */
package com.galvonia.imgsearch.subscription;

import org.json.JSONException;
import org.json.JSONObject;

public class Product {

    private String id;

    private String title;

    private String description;

    private String type;

    private String price;

    public Product(String json) throws JSONException {
        // Every key must be present; getString throws JSONException on a missing one, which aborts
        // the whole construction.
        JSONObject obj = new JSONObject(json);
        setId(obj.getString("productId"));
        setPrice(obj.getString("price"));
        setTitle(obj.getString("title"));
        setDescription(obj.getString("description"));
        setType(obj.getString("type"));
    }

    public String getTitle() {
        // Drops the ' (Image Search)' part, so 'Monthly (Image Search)' is shown as 'Monthly'; a
        // null title stays null.
        return title != null ? title.replace(" (Image Search)", "") : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
