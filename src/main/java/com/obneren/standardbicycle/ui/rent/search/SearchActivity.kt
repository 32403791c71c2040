/*
 * Hosts the search screen. On each creation the activity inflates its layout and puts a new
 * SearchFragment into the search_fragment container. Callers launch it with the Intent built by
 * getStartIntent.
 */
package com.obneren.standardbicycle.ui.rent.search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.obneren.standardbicycle.R

class SearchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation onCreate runs again, and replace swaps any restored fragment in the
        // container for a fresh instance.
        setContentView(R.layout.activity_search)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.search_fragment, SearchFragment.newInstance())
            .commit()
    }

    companion object {
        const val SEARCH_LOCATE = "searchLocate"
        const val SEARCH_RESULT = "searchResult"
        fun getStartIntent(context: Context) = Intent(context, SearchActivity::class.java)
    }
}
