/*
 * Shows MyProfile.sharedPosts in a vertical list through AdapterShared, which is given no
 * listener, so the rows offer no actions here; the static list is read when the view is created.
 */
package com.valrolor.profile_container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrolor.R;
import com.valrolor.profile_container.adapter.AdapterShared;

public class Share_fragment extends Fragment {

    RecyclerView recycler_post;
    /**
     * Keeps the inflated layout in a field and returns it to the framework as this fragment's
     * view.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_share_fragment, container, false);
        recycler_post = view.findViewById(R.id.recycler_post);
        recycler_post.setHasFixedSize(true);
        recycler_post.setNestedScrollingEnabled(false);
        recycler_post.setLayoutManager(new LinearLayoutManager(getContext()));
        AdapterShared adapter = new AdapterShared(getContext(), MyProfile.sharedPosts);
        recycler_post.setAdapter(adapter);

        return view;
    }

}
