package com.braronor.wifiuser.Activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braronor.wifiuser.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.RouterAdapter;
import unnamed.RouterInfo;

/**
 * Activity that allows users to search for and view router passwords.
 */
public class Routerpassword extends BaseActivity {

    // RecyclerView to display the list of routers
    public RecyclerView routerRecycler;
    // List to store the routers
    public List<RouterInfo> routers = new ArrayList<>();
    // Adapter for the RecyclerView
    public RouterAdapter routerAdapter;
    // EditText to search for routers
    public EditText searchEdit;
    // List to store the filtered routers
    public List<RouterInfo> filteredRouters = new ArrayList<>();

    // Method to load the routers from resources
    public void loadRouters() {
        // Each routersData entry is the resource id of a string array holding brand, model,
        // username and password in that order. An array with fewer than four items throws
        // ArrayIndexOutOfBoundsException.
        TypedArray arrays = getResources().obtainTypedArray(R.array.routersData);
        int routerCount = arrays.length();
        // This local shadows the routers field. this.routers is the list that gets shown.
        String[][] routers = new String[routerCount][];

        for (int i = 0; i < routerCount; i++) {
            int id = arrays.getResourceId(i, 0);
            routers[i] = getResources().getStringArray(id);
            System.out.println(Arrays.toString(routers[i]));

            String[] router = routers[i];
            RouterInfo routerModel = new RouterInfo();
            routerModel.setBrand(router[0]);
            routerModel.setModel(router[1]);
            routerModel.setUsername(router[2]);
            routerModel.setPassword(router[3]);

            // The same RouterInfo instance goes into both lists, so a change to it shows in both.
            this.routers.add(routerModel);
            filteredRouters.add(routerModel);
            // The layout manager and adapter are rebuilt for every entry. After the loop, the
            // adapter left attached is the last one, built over the full lists.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            routerRecycler.setLayoutManager(layoutManager);
            if (this.routers.size() == 0) {
                for (RouterInfo filtered : filteredRouters) {
                    this.routers.add(routerModel);
                }
            }
            routerAdapter = new RouterAdapter(getApplicationContext(), this.routers, filteredRouters);
            routerRecycler.setAdapter(routerAdapter);
            routerAdapter.refresh();

            for (String value : routers[i]) {
                List<String> data = new ArrayList<>();
                data.add(value);
            }
        }
        arrays.recycle();
    }


    public void initViews() {
        // Initialize the RecyclerView
        routerRecycler = findViewById(R.id.recycler);

        // Initialize the EditText
        searchEdit = findViewById(R.id.search_edit);

        // Add a TextWatcher to the EditText to handle changes in the search query
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Not Needed
            }

            // routerAdapter is assigned in loadRouters, which onCreate runs right after initViews.
            // Filtering before that point would hit a null adapter.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Get the search query
                String query = charSequence.toString();

                // Update the search query in the adapter
                routerAdapter.filter(query);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Not needed
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routerpassword);
        // initViews must come first, because loadRouters sets the layout manager and adapter on
        // routerRecycler.
        initViews();
        loadRouters();
    }
}
