/*
 * Builds the home screen: starts the ads SDK and loads a banner, fills one carousel with four
 * hard-coded technology cards, and fills a second carousel and a vertical list from the Realtime
 * Database. onCreate creates every adapter and view first, then getData("0") and
 * getDataForRecView("5") each register a one-time read of ".../data/<n>/courseslist". Both readers
 * keep only entries whose isAvail is true and typeHead is 0; the first replaces the JavaScript
 * carousel's contents in one call and hides the spinner, the second adds list rows one by one.
 */
package com.sydator.codeventure;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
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

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    ExampleAppRecycleView adapterForExampleAppRecView;
    ViewPager  viewPager, viewPagerJavascript;
    List<ItemData> itemList;
    ViewPagerAdapter pagerAdapter;
    ViewPagerAdapterJavascript pagerAdapterJavascript;
    List<Integer> colorList;
    ProgressBar mainProgressBar;
    RecyclerView exampleAppRec;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The completion callback is empty, so nothing waits for initialization; the banner
        // request is made right after.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adViewOne);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        itemList = new ArrayList<>();
        colorList = new ArrayList<>();
        // These four cards come from local data only; no database read touches itemList.
        itemList.add(new ItemData(4,"JavaScript","Web","Javascript is most widely used programming language for developing websites, desktop applications, mobile applications and servers. JavaScript is one of the easiest programming languages to learn.",false,R.drawable.js_logo));
        itemList.add(new ItemData(1,"Jquery","Web","jQuery is a fast, small, and feature-rich JavaScript library. It makes things like HTML document traversal and manipulation, event handling, animation, and Ajax much simpler with an easy-to-use API that works across a multitude of browsers.",true,R.drawable.jquery_logo));
        itemList.add(new ItemData(2,"Electron","Desktop","Electron is a framework that is used to develop cross-platform desktop application using web technologies like JavaScript, HTML and CSS.",false,R.drawable.electron_logo));
        itemList.add(new ItemData(3,"NodeJs","Server Side","NodeJs is an asynchronous event-driven server side JavaScript runtime, Node.js is designed to build scalable network applications. It is used to build chat applications, video streaming sites.",true,R.drawable.nodejs_logo));
        // colorList gets six entries while itemList gets four.
        colorList.add(getResources().getColor(R.color.card_blue));
        colorList.add(getResources().getColor(R.color.card_yellow));
        colorList.add(getResources().getColor(R.color.color_electron));
        colorList.add(getResources().getColor(R.color.card_red));
        colorList.add(getResources().getColor(R.color.card_yellow));
        colorList.add(getResources().getColor(R.color.card_yellow));
        // The list adapter starts empty and is attached before getDataForRecView, so each later
        // addNewItem shows up as an insertion.
        adapterForExampleAppRecView = new ExampleAppRecycleView(this);
        exampleAppRec = findViewById(R.id.exampleAppRecycleView);
        exampleAppRec.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        exampleAppRec.setAdapter(adapterForExampleAppRecView);
        pagerAdapter = new ViewPagerAdapter(itemList,getApplicationContext(),colorList);
        mainProgressBar = findViewById(R.id.progressbar_main);
        viewPager = findViewById(R.id.viewPageMain);
        viewPagerJavascript = findViewById(R.id.viewPageJavaScript);
        viewPagerJavascript.setClipToPadding(false);
        // With clipping to padding turned off, the 70 px side padding lets neighbouring pages show
        // at the edges, and the 30 px margin separates them.
        viewPagerJavascript.setPadding(70,20,70,20);
        viewPagerJavascript.setPageMargin(30);
        // Starts with an empty list; getData fills it later through setArray.
        pagerAdapterJavascript = new ViewPagerAdapterJavascript(new ArrayList<>(),this);
        // Only registers a listener here; the result arrives asynchronously.
        getData("0");
        viewPager.setAdapter(pagerAdapter);
        // DepthSwipe leaves the page moving left as a plain slide, while the page to its right
        // fades and shrinks toward 0.75 scale.
        viewPager.setPageTransformer(false, new DepthSwipe());
        viewPager.setClipToPadding(false);
        viewPager.setPadding(80,20,80,20);
        viewPager.setPageMargin(40);
        viewPagerJavascript.setAdapter(pagerAdapterJavascript);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a drag, position is the index of the leftmost visible page, so the
                // adapter is told about each step of the scroll, not only when a page settles.
                pagerAdapter.setCurrentlySelected(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPagerJavascript.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fills the vertical list from a different node, "5".
        getDataForRecView("5");
    }
    /**
     * Reads the node once and collects passing entries into data_temp. Each SecondItemObject gets
     * i+1, the 1-based index in the source array, so filtered entries leave gaps: if only elements
     * 0 and 2 pass, the ids are 1 and 3.
     */
    private void getData(String locationPosition){
        List<SecondItemObject> data_temp = new ArrayList<>();
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference("topLevel/secondFirst/mainCourse/data/"+locationPosition+"/courseslist");
         databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Gson gson = new Gson();
                // The snapshot value is turned into JSON text with Gson and parsed back so it can
                // be walked as a JsonArray; the node must be stored as a list or getAsJsonArray
                // throws.
                String json = gson.toJson(snapshot.getValue());
                // When the path holds no data, nothing is added and the spinner stays visible.
                if (snapshot.getValue()!=null){
                JsonElement jsonElement = JsonParser.parseString(json);
                JsonArray array = jsonElement.getAsJsonArray();
                 int forLength = array.size();
                 for(int i = 0 ; i < forLength ; ++i){
                     JsonElement e = array.get(i);
                     JsonObject jsonObject = e.getAsJsonObject();
                     // Every element needs isAvail and typeHead fields; passing ones also need
                     // courseName and locFile.
                     boolean isAvail = jsonObject.get("isAvail").getAsBoolean();
                     int typeHead = jsonObject.get("typeHead").getAsInt();
                     if (isAvail && typeHead==0 ){
                         String courseName = jsonObject.get("courseName").getAsString();
                         String locFile = jsonObject.get("locFile").getAsString();
                         //got all the data from the json
                         data_temp.add(new SecondItemObject(i+1,courseName,locFile));
                     }

                 }
                   // The whole list is handed over at once, and this is the only place the main
                   // spinner is hidden.
                   pagerAdapterJavascript.setArray(data_temp);
                   mainProgressBar.setVisibility(View.GONE);
                }
            }

            // On a failed read nothing happens, so the spinner stays on screen.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Same filter as getData, but each passing entry also needs categoryType and is added to the
     * list adapter as soon as it is parsed; the spinner is not touched here.
     */
    private void getDataForRecView(String locationPosition){
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = firebaseDatabase.getReference("topLevel/secondFirst/mainCourse/data/"+locationPosition+"/courseslist");
         databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Gson gson = new Gson();
                String json = gson.toJson(snapshot.getValue());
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
                         String categoryType = jsonObject.get("categoryType").getAsString();
                         String courseName = jsonObject.get("courseName").getAsString();
                         String locFile = jsonObject.get("locFile").getAsString();
                         //got all the data from the json
                         adapterForExampleAppRecView.addNewItem(new ItemDataForRecView(courseName,categoryType,locFile));
                     }

                 }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
