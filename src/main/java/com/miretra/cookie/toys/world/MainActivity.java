/*
 * Hosts one screen at a time in a single container. Every button tap builds a fresh fragment and
 * replaces whatever is shown, and there is no back stack.
 */
package com.miretra.cookie.toys.world;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.miretra.cookie.toys.world.Fragments.Favourite;
import com.miretra.cookie.toys.world.Fragments.Home;
import com.miretra.cookie.toys.world.Fragments.PlayLists;
import com.miretra.cookie.toys.world.Fragments.Search;

/**
 * The launcher: one container for the Home, PlayLists, Search and Favourite screens and a bar of
 * four buttons that switches between them. Home shows first.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.main_home).setOnClickListener(this);
        findViewById(R.id.main_playLists).setOnClickListener(this);
        findViewById(R.id.main_search).setOnClickListener(this);
        findViewById(R.id.main_favourite).setOnClickListener(this);

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // shown screen, and adding Home again would replace it.
        if (savedInstanceState == null) {
            show(new Home());
        }
    }

    @Override
    public void onClick(View v) {
        // A view with any other id is ignored.
        int id = v.getId();
        if (id == R.id.main_home) {
            // Tapping the current screen's button still builds a new fragment, so that screen
            // starts over.
            show(new Home());
        } else if (id == R.id.main_playLists) {
            show(new PlayLists());
        } else if (id == R.id.main_search) {
            show(new Search());
        } else if (id == R.id.main_favourite) {
            show(new Favourite());
        }
    }

    private void show(Fragment fragment) {
        // commit runs later on the main thread. This is why the tests call
        // executePendingTransactions before they look for the new screen's views.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
