/*
 * Shows one topic's title and description from the launching intent and lists that topic's
 * available courses from the Realtime Database. The intent must carry a "data" bundle with
 * title_of, details_of and an int id_of; id_of picks the node ".../data/<id>/courseslist". getData
 * reads it once, keeps entries with isAvail true and typeHead 0, appends each to the list adapter,
 * and then hides the spinner.
 */
package com.sydator.codeventure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class SecondActivity extends AppCompatActivity {
   SecondRecycleViewAdapter recycleViewAdapter;
    RecyclerView recyclerView;
   TextView title,details;
    ProgressBar progressBarSecondActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        AdView mAdView = findViewById(R.id.adViewTwo);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Intent i = getIntent();
        // Starting this activity without extras or without a "data" bundle fails here or at the
        // next reads.
        Bundle data = i.getExtras().getBundle("data");
        progressBarSecondActivity = findViewById(R.id.progressbar_second_activity);
        String titleOf = data.getString("title_of");
        String detailsOf = data.getString("details_of");
        // Bundle.getInt returns 0 when id_of is absent, which selects node 0.
        String id_of = String.valueOf(data.getInt("id_of"));
        //now set the data;
        title = findViewById(R.id.title);
        details = findViewById(R.id.details);
        title.setText(titleOf);
        details.setText(detailsOf);

        recyclerView = findViewById(R.id.recycleViewForListSecond);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //Does not support the nested Scrollabe property
        recyclerView.setNestedScrollingEnabled(false);
        recycleViewAdapter = new SecondRecycleViewAdapter(getApplicationContext());
        recyclerView.setAdapter(recycleViewAdapter);
        getData(id_of);
    }
    /**
     * Lets the database callback append a row without touching the adapter field directly.
     */
    private void addItem(SecondItemObject data){
        recycleViewAdapter.addItem(data);
    }
    /**
     * Each row gets i+1, its 1-based index in the source array; entries that fail the filter leave
     * gaps in the numbering.
     */
    private void getData(String locationPosition){
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference("topLevel/secondFirst/mainCourse/data/"+locationPosition+"/courseslist");
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Gson gson = new Gson();
                String json = gson.toJson(snapshot.getValue());
                // An empty node adds nothing and leaves the spinner visible.
                if (snapshot.getValue()!=null){
                    JsonElement jsonElement = JsonParser.parseString(json);
                    JsonArray array = jsonElement.getAsJsonArray();
                    int forLength = array.size();
                    for(int i = 0 ; i < forLength ; ++i){
                        JsonElement e = array.get(i);
                        JsonObject jsonObject = e.getAsJsonObject();
                        boolean isAvail = jsonObject.get("isAvail").getAsBoolean();
                        int typeHead = jsonObject.get("typeHead").getAsInt();
                        if (isAvail && typeHead==0 ){
                            String courseName = jsonObject.get("courseName").getAsString();
                            String locFile = jsonObject.get("locFile").getAsString();
                            //got all the data from the json
                            SecondActivity.this.addItem(new SecondItemObject(i+1,courseName,locFile));
                        }

                    }
                    // Hidden once after the loop, even when no entry passed the filter.
                    progressBarSecondActivity.setVisibility(View.GONE);
                }
            }

            // A failed read is ignored, so the spinner keeps showing.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
