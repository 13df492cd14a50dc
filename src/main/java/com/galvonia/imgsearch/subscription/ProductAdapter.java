/*
 * Feeds a list of Product objects to a ListView, one ProductItemView per row.
 */
package com.galvonia.imgsearch.subscription;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ProductAdapter extends BaseAdapter {

    private List<Product> products;

    public void update(List<Product> prods) {
        // Stores the given list itself and asks the list view to redraw.
        products = prods;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before the first update there is no list, so the view shows zero rows.
        return products == null ? 0 : products.size();
    }

    @Override
    public Product getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every view this adapter hands out must be a
        // ProductItemView.
        ProductItemView view = (ProductItemView) (convertView == null ? ProductItemView.inflate(parent) : convertView);
        view.update(getItem(position));
        return view;
    }
}
