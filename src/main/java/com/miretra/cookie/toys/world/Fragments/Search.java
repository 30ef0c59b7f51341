/*
 * Searches the channel's videos from a search box in the options menu and lists the matches in a
 * RecyclerView. onCreateView builds the list view, the progress bar and the adapter around one
 * shared searchItemList, and searchJson relies on all three being set. Submitting a query calls
 * searchJson, which builds the request URL from RetrofitClass strings, sends it through
 * GetDataService and then refills that same list in place. After a short delay it calls
 * notifyDataSetChanged, so the adapter never needs to be replaced.
 */
package com.miretra.cookie.toys.world.Fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.cookie.toys.world.Adapters.SearchVideosAdapter;
import com.miretra.cookie.toys.world.Models.SearchVideosModel.SearchItem;
import com.miretra.cookie.toys.world.Models.SearchVideosModel.SearchVideosModel;
import com.miretra.cookie.toys.world.R;
import com.miretra.cookie.toys.world.Retrofit.GetDataService;
import com.miretra.cookie.toys.world.Retrofit.RetrofitClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Search extends Fragment {

    SearchVideosAdapter searchVideosAdapter;
    RecyclerView rvSearch;
    /**
     * The adapter holds this same list object, so it sees every clear and add made in searchJson.
     */
    List<SearchItem> searchItemList;
    LinearLayoutManager manager;
    SearchVideosModel searchVideosModel;
    View view;
    ProgressBar searchProgress;

    String TAG = "Home";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so no search box
        // would appear.
        setHasOptionsMenu(true);

        view = inflater.inflate(R.layout.fragment_search, container, false);

        rvSearch = view.findViewById(R.id.rvSearch);
        searchProgress = view.findViewById(R.id.searchProgress);
        searchItemList = new ArrayList<>();

        searchVideosAdapter = new SearchVideosAdapter(getContext(), searchItemList);
        manager = new LinearLayoutManager(getActivity());
        rvSearch.setLayoutManager(manager);
        rvSearch.setAdapter(searchVideosAdapter);

        return view;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);

        final MenuItem searchMenu = menu.findItem(R.id.action_search);

        final SearchView searchView = (SearchView) searchMenu.getActionView();
        searchView.setQueryHint("Search a keyword...");
        // Opens the field already expanded with its text box showing, not as a bare icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is lowercased here and again in the filter, so matching ignores case
                // on both sides.
                searchJson(query.toLowerCase());
                // Passing false clears the box without submitting the empty text as a new query.
                searchView.setQuery("", false);
                searchView.setIconified(true);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to SearchView's default handling, so requests are
                // sent only on submit.
                return false;
            }
        });
    }

    private void searchJson(final String queryText) {

        // Builds searchUrl + "&q=" + encoded text + "&type=video", so at most 10 results
        // (maxResults=10) come back. For example, "cake pops" becomes
        // "...&q=cake%20pops&type=video".
        String searchUrl = RetrofitClass.searchUrl + RetrofitClass.query + Uri.encode(queryText) + RetrofitClass.type;

        // A new service proxy is made for each search, while the Retrofit instance behind it is
        // shared.
        GetDataService dataService = RetrofitClass.getRetrofit().create(GetDataService.class);
        Call<SearchVideosModel> call = dataService.getSearchResult(searchUrl);

        // Retrofit's enqueue runs the request off the main thread, and on Android it delivers
        // these callbacks on the main thread, where the views can be touched.
        call.enqueue(new Callback<SearchVideosModel>() {
            @Override
            public void onResponse(Call<SearchVideosModel> call, final Response<SearchVideosModel> response) {

                // A 2xx reply with a null body changes nothing, so the previous results stay on
                // screen.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        searchItemList.clear();
                        searchProgress.setVisibility(View.VISIBLE);
                        // The 500 ms delay keeps the progress bar visible at least that long
                        // before the new rows appear.
                        // Keep only results whose title contains the query
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Reading the body inside the Runnable is possible because
                                // response is declared final.
                                searchVideosModel = response.body();
                                for (int i = 0; i < searchVideosModel.getItems().size(); i++) {
                                    String title = searchVideosModel.getItems().get(i).getSnippet().getTitle().toLowerCase();
                                    // For the query "cake", the title "Chocolate Cake Surprise"
                                    // lowercases to "chocolate cake surprise" and is kept, while
                                    // "Toy Train" is dropped.
                                    if (title.contains(queryText.toLowerCase())) {
                                        searchItemList.add(searchVideosModel.getItems().get(i));
                                    }
                                }
                                searchVideosAdapter.notifyDataSetChanged();
                                searchProgress.setVisibility(View.GONE);

                            }
                        }, 500);

                        Log.e(TAG, "Response Successful");
                    }
                } else if (getActivity() != null) {
                    // No toast once the fragment has been left, as it has no activity then.
                    Toast.makeText(getActivity(), "No match found...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SearchVideosModel> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Bad network connection..! Please try again later", Toast.LENGTH_LONG).show();
                }
                // Logged on every failure, whether or not a toast could be shown.
                Log.e(TAG + " API Request Failed", t.getMessage());
            }
        });
    }
}
