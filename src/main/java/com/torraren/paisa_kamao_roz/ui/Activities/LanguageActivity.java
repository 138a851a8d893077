/*
 * Shows a single-column list of languages fetched from a web API, pre-marks those whose ids are
 * saved under the LANGUAGE_DEFAULT preference, and on the select button saves the chosen ids and
 * the whole list before closing. onCreate creates the preference store, binds views, starts the
 * request and then wires the buttons. The Retrofit callback fills the shared languages list and
 * creates the adapter, and the select handler later reads both. Until a successful response
 * arrives the adapter stays null, so the select button does nothing.
 */
package com.torraren.paisa_kamao_roz.ui.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torraren.paisa_kamao_roz.R;
import com.torraren.paisa_kamao_roz.a.ItemSelectionHelper;
import com.torraren.paisa_kamao_roz.a.LanguageAdapter;
import com.torraren.paisa_kamao_roz.b.LanguageSelectionSaver;
import com.torraren.paisa_kamao_roz.b.PreferenceStore;
import com.torraren.paisa_kamao_roz.c.ApiClient;
import com.torraren.paisa_kamao_roz.c.LanguageApi;
import com.torraren.paisa_kamao_roz.d.Language;
import com.leo.simplearcloader.SimpleArcLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageActivity extends AppCompatActivity implements ItemSelectionHelper.ItemSelectionListener {

    private Button selectButton,backButton;
    private RecyclerView recyclerView;
    private PreferenceStore preferences;
    private LanguageAdapter adapter;
    private Toolbar toolbar;
    private GridLayoutManager layoutManager;
    private SimpleArcLoader loader;
    /**
     * Filled by the response callback and marked and saved by the select handler; the same list
     * object is handed to the adapter, so changes made here show in the list after
     * notifyDataSetChanged.
     */
    private final List<Language> languages = new ArrayList<>();


    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        backButton = findViewById(R.id.button_back_langauge);
        selectButton = findViewById(R.id.button_select_langauge);
        loader = findViewById(R.id.simple_arc_loader_lang);
        // One span per row makes the grid a single column; it is attached to the RecyclerView only
        // once a successful response arrives.
        layoutManager = new GridLayoutManager(this,1);
        recyclerView  = findViewById(R.id.selection_list);
    }

    public void setClickListeners(){
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter==null) return;
                // comma-separated ids of the selected languages
                String languagesID = "";
                // Example: with selected ids 2 and 5 the string becomes "2,5"; each selected id is
                // also matched against languages so the shared list carries the selection flag.
                for(int i =0 ; i<adapter.getSelectedLanguages().size();i++)
                {
                    if(i==0)
                    {
                        languagesID = languagesID+adapter.getSelectedLanguages().get(i).getId();
                    }else{
                        languagesID = languagesID+","+adapter.getSelectedLanguages().get(i).getId();
                    }
                    for(int j =0 ; j<languages.size();j++)
                    {
                        if(languages.get(j).getId().equals(adapter.getSelectedLanguages().get(i).getId()))
                        {
                          languages.get(j).setSelected(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // Stored so that a later run of loadLanguages can re-mark these ids from the
                // preference.
                preferences.putString("LANGUAGE_DEFAULT",languagesID);
                LanguageSelectionSaver languageSaver = new LanguageSelectionSaver(getApplicationContext());
                List<Language> InsertLanguages = new ArrayList<>();
                // Every language, selected or not, is copied into a new list and handed to the
                // saver before the activity closes.
                for(int i =0;i<languages.size();i++)
                {
                    InsertLanguages.add(languages.get(i));
                }
                languageSaver.insertLanguages(InsertLanguages);
                finish();

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
          public void loadLanguages(){
          // The list stays hidden and the loader shows until the callback runs; on failure or an
          // unsuccessful status both are hidden and nothing is displayed.
          recyclerView.setVisibility(View.GONE);
          loader.setVisibility(View.VISIBLE);

        LanguageApi api = ApiClient.getInstance().create(LanguageApi.class);
        api.getLanguages().enqueue(new Callback<List<Language>>() {
            @Override
            public void onFailure(Call<List<Language>> call, Throwable t) {
                recyclerView.setVisibility(View.GONE);
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<List<Language>> call, Response<List<Language>> response) {
                if(response.isSuccessful())
                {
                    // These entries are discarded by the clear below, which re-adds the same body
                    // items with the saved selection applied.
                    for(int i =0;i<response.body().size();i++)
                    {
                        languages.add(response.body().get(i));
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);

                    if (response.isSuccessful())
                    {
                        // rebuild the list, marking the languages saved as default
                        languages.clear();
                        String prefer = preferences.getString("LANGUAGE_DEFAULT");
                        // Example: a saved "3,7" splits into ["3","7"], and a language with id 7
                        // is marked selected.
                        String arr[] = prefer.split(",");
                        for(int i=0;i<response.body().size();i++)
                        {
                            languages.add(response.body().get(i));
                            // Skips matching when nothing is saved, because splitting an empty
                            // string gives one empty element that Integer.parseInt would reject
                            // with NumberFormatException.
                            if(prefer.length()!=0)
                                {
                                for(int j=0;j<arr.length;j++)
                                {
                                    if(languages.get(i).getId()==Integer.parseInt(arr[j]))
                                    {
                                        languages.get(i).setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(layoutManager);
                    // The adapter is assigned only here, after response.isSuccessful() is true, so until then the
                    // select button does nothing.
                    adapter = new LanguageAdapter(LanguageActivity.this,languages,true,LanguageActivity.this);
                    recyclerView.setAdapter(adapter);
                }
                else
                    {
                    recyclerView.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before loadLanguages so the response callback can read the saved ids.
        preferences = new PreferenceStore(getApplicationContext());
        setContentView(R.layout.activity_language);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Views must be bound before loadLanguages changes their visibility and before
        // setClickListeners attaches handlers to the buttons.
        initViews();
        loadLanguages();
        setClickListeners();
    }

    /**
     * The adapter gets this activity as its listener, but selections are read from
     * adapter.getSelectedLanguages() when the select button is pressed, so nothing happens here.
     */
    @Override
    public void onLanguageSelected(Language language) {

    }
}
