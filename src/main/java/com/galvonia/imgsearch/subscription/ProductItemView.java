/*
 * A row view showing a product's title, description and price. inflate creates it from a layout,
 * onFinishInflate caches its three text views, and update fills them and keeps the product for
 * getProduct.
 */
package com.galvonia.imgsearch.subscription;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProductItemView extends RelativeLayout {

    private TextView titleView;
    private TextView descriptionView;
    private TextView priceView;

    private Product product;

    public ProductItemView(Context context) {
        super(context);
    }

    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ProductItemView inflate(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cast requires the inflated layout's root to be this class; the parent only supplies
        // layout parameters since attachToRoot is false.
        return (ProductItemView) inflater.inflate(2130968637, parent, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once here so update does not search the view tree on each bind.
        titleView = (TextView) findViewById(2131624144);
        descriptionView = (TextView) findViewById(2131624145);
        priceView = (TextView) findViewById(2131624143);
    }

    /**
     * Must run after inflation; the title comes from Product.getTitle, so the suffix it strips
     * never appears in the row.
     */
    public void update(Product product) {
        this.product = product;
        titleView.setText(product.getTitle());
        descriptionView.setText(product.getDescription());
        priceView.setText(product.getPrice());
    }

    public Product getProduct() {
        return product;
    }
}
