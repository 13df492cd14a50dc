/*
 * Fragment that shows the subscription prompt and opens SubscriptionActivity when its support
 * button is tapped; newInstance simply creates it with no arguments.
 */
package com.galvonia.imgsearch.subscription;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvonia.imgsearch.R;

public class SubscriptionFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button lives in fragment_subscription; tapping it launches the product list screen
        // with the hosting activity as context.
        view.findViewById(R.id.supportBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscriptionActivity.start(getActivity());
            }
        });

    }

    public static Fragment newInstance() {
        return new SubscriptionFragment();
    }
}
