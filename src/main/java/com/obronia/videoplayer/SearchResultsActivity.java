/*
 * Handles a search launch by echoing the submitted query back in a short toast; it keeps no
 * results and shows nothing else.
 */
package com.obronia.videoplayer;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SearchResultsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results);

        Intent intent = getIntent();

        // Any other launch action shows no toast; a search without a query extra shows the text
        // null.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            Toast.makeText(this, "searched: " + query, Toast.LENGTH_SHORT).show();
        }
    }
}
