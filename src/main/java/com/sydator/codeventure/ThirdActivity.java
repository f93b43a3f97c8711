/*
 * Shows one lesson. It reads a title and a url from the "data" bundle of its launch intent, shows
 * the title as the heading, and loads a banner ad. It then reads the matching Firebase Realtime
 * Database node once and turns each element into an ItemThirdList for the RecyclerViewAdapter.
 * Each element carries a "dataField" and a "typeField", and the type string is mapped to a number
 * passed along with the data.
 */
package com.sydator.codeventure;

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
import com.google.gson.JsonParser;

public class ThirdActivity extends AppCompatActivity
{
    TextView heading;
    RecyclerView recyclerView;
    RecyclerViewAdapter recyclerViewAdapter;
    ProgressBar progressBarThird;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        AdView adView = findViewById(R.id.adViewThird);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        heading = findViewById(R.id.heading_third_activity);
        progressBarThird = findViewById(R.id.progressbar_third_activity);
        recyclerViewAdapter = new RecyclerViewAdapter(this.getApplicationContext());
        recyclerView = findViewById(R.id.recycleViewForThirdLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerViewAdapter);

        // The launching intent must carry extras with a "data" bundle, as both lesson adapters
        // supply; without one these calls throw.
        Bundle bundle = getIntent().getExtras().getBundle("data");
        String title = bundle.getString("title_of");
        String url = bundle.getString("url_of");
        // A missing title leaves the heading as the layout defines it.
        if (title != null) {
            heading.setText(title);
        }
        getData(url);


    }

    private void getData(String url){




        DatabaseReference reference;
        // The url names a child under a fixed path, so url "js1", for example, reads
        // topLevel/secondFirst/mainCourse/courseParts/js1.
        reference = FirebaseDatabase.getInstance().getReference("topLevel/secondFirst/mainCourse/courseParts/"+url);
        // A single-value listener reads the node once and then detaches, so later database edits
        // do not refresh a lesson that is already open.
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // A missing node leaves the lesson empty. The cast assumes the node holds a list;
                // an object makes it throw.
                if (snapshot.getValue()==null){
                    return;
                }
                // Gson serializes the snapshot's plain Java value (lists and maps) to JSON, and
                // reparsing it lets each element be read as a JsonObject by field name.
                JsonArray array = (JsonArray) JsonParser.parseString(new Gson().toJson(snapshot.getValue()));
                int len = array.size();
                for(int i=0;i<len;i++){

                    // Every element needs both fields as strings, because a missing field makes
                    // get return null and the getAsString call then throws.
                    String data = array.get(i).getAsJsonObject().get("dataField").getAsString();
                    String type = array.get(i).getAsJsonObject().get("typeField").getAsString();
                    int typeOfRecycleView;
                    // The known types map as text 1, head 2, code 3 and image 4. Any other string,
                    // such as "video", falls through to 1 and is shown like text.
                    if("text".equals(type)){
                        typeOfRecycleView=1;
                    }else if("head".equals(type)){
                        typeOfRecycleView=2;
                    }else if("code".equals(type)){
                        typeOfRecycleView=3;
                    }else if("image".equals(type)){
                        typeOfRecycleView=4;
                    }else{
                       typeOfRecycleView=1;
                     }
                     recyclerViewAdapter.addToArrayWithUpdate(new ItemThirdList(data,typeOfRecycleView));
                }

                // The bar is hidden only after a non-empty read. The early return above and
                // onCancelled both leave it spinning.
                progressBarThird.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

                // A failed read, such as a permission denial, is only printed to standard output
                // and nothing is shown on screen.
                System.out.println("Error Db");
            }
        });

    }
}
