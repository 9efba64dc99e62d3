/*
 * Shows the profile's liked posts as a vertical list. On view creation it inflates the layout,
 * sets up the recycler with a fixed size and a linear layout manager, and attaches an AdapterLikes
 * built over MyProfile.likedPosts.
 */
package com.valrolor.profile_container;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrolor.R;
import com.valrolor.profile_container.adapter.AdapterLikes;

public class Like_fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_like_fragment, container, false);



        RecyclerView recycler_post = view.findViewById(R.id.recycler_post);
        recycler_post.setHasFixedSize(true);
        // With nested scrolling off, the recycler does not pass its scroll events to an enclosing
        // scrolling parent.
        recycler_post.setNestedScrollingEnabled(false);
        recycler_post.setLayoutManager(new LinearLayoutManager(getContext()));

        // The list is read from a static field of MyProfile at view creation, and this fragment
        // keeps no list of its own.
        AdapterLikes adapterLikes = new AdapterLikes(getContext(), MyProfile.likedPosts);
        recycler_post.setAdapter(adapterLikes);

        return view;
    }

}
