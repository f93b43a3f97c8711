/*
 * Shows a vertical list of course entries, each row with a category, a title and a button;
 * pressing the button opens ThirdActivity with that entry's title and url packed in a "data"
 * bundle. Entries arrive one at a time through addNewItem, so the list grows while data is still
 * loading.
 */
package com.sydator.codeventure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ExampleAppRecycleView extends RecyclerView.Adapter<ExampleAppRecycleView.ViewHolder> {
      Context context;
    /**
     * The list starts empty, so getItemCount returns 0 until addNewItem is called.
     */
    ExampleAppRecycleView(Context context){
        this.context = context;
        this.mainListData = new ArrayList<>();
    }
    ArrayList<ItemDataForRecView> mainListData;

    public void addNewItem(ItemDataForRecView receivedData){
        this.mainListData.add(receivedData);
        // Only the appended slot is announced; after the third add, size is 3 and position 2 is
        // inserted.
        this.notifyItemInserted(mainListData.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_rec_view_example_app,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
         holder.categoryTView.setText(mainListData.get(position).category);
         holder.nameTView.setText(mainListData.get(position).title);
         // The click reads mainListData at the position captured when this row was bound, not at
         // click time.
         holder.buttonTView.setOnClickListener(v->{
             Intent i = new Intent(context,ThirdActivity.class);
             // The flag lets startActivity work even when the stored context is not an Activity.
             i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             //get string for data
             Bundle data = new Bundle();
             data.putString("title_of",mainListData.get(position).getTitle());
             data.putString("url_of",mainListData.get(position).urlName);
             i.putExtra("data",data);
            context.startActivity(i);
         });
    }

    @Override
    public int getItemCount() {
        return mainListData.size();
    }

    /**
     * Looks up the row's three views once per inflated row so binding only sets text and the
     * listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
       Button buttonTView;
       TextView nameTView;
       TextView categoryTView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            buttonTView = itemView.findViewById(R.id.click_button_rec_app_list);
            categoryTView = itemView.findViewById(R.id.category_rec_ex_app);
            nameTView = itemView.findViewById(R.id.title_rec_ex_app);

        }
    }
}
