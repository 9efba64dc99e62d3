/*
 * Shows the profile's commented posts as a vertical list. On view creation it inflates the layout,
 * sets up the recycler with a linear layout manager, and attaches an AdapterComments built over
 * MyProfile.commentedPosts.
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
import com.valrolor.profile_container.adapter.AdapterComments;

public class Comment_Fragment extends Fragment {

    View view;
    /**
     * Kept as a field, although only onCreateView uses it.
     */
    RecyclerView recycler_post;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_comment_, container, false);


        recycler_post = view.findViewById(R.id.recycler_post);
        recycler_post.setHasFixedSize(true);
        // With nested scrolling off, the recycler does not pass its scroll events to an enclosing
        // scrolling parent.
        recycler_post.setNestedScrollingEnabled(false);
        recycler_post.setLayoutManager(new LinearLayoutManager(getContext()));

        // The list is read from a static field of MyProfile when the view is created, and this
        // fragment keeps no list of its own.
        AdapterComments adapterComments = new AdapterComments(getContext(), MyProfile.commentedPosts);
        recycler_post.setAdapter(adapterComments);

        return view;
    }

}
