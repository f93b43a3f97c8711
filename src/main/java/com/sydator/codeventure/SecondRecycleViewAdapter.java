/*
 * Shows lesson entries as RecyclerView rows that are appended one at a time through addItem. Each
 * row shows the lesson name and a "Lesson: " label with its id, and tapping a row opens
 * ThirdActivity with the lesson's name and url packed in a "data" bundle. The list field is what
 * binding, clicks and getItemCount all read, so changes made to it other than through addItem
 * would not be announced to the view.
 */
package com.sydator.codeventure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SecondRecycleViewAdapter extends RecyclerView.Adapter<SecondRecycleViewAdapter.ViewHolder>
{
    ArrayList<SecondItemObject> list = new ArrayList<>();
    Context context;

    SecondRecycleViewAdapter(Context context)
    {
        this.context=context;
    }

    public void addItem(SecondItemObject objectToBeAdded){

        list.add(objectToBeAdded);
        // The new item always lands at the last index, so notifying size - 1 lets the view insert
        // just that row instead of rebinding every row.
        notifyItemInserted(list.size() - 1);
    }


    @NonNull
    @Override
    public SecondRecycleViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.second_recycleview_layout,parent,false);
        return new SecondRecycleViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textViewName.setText(list.get(position).getName());
        String text="Lesson: "+list.get(position).lessonId;
        holder.textViewId.setText(text);

        holder.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context,ThirdActivity.class);
                // The context is whatever the constructor received, and starting an activity from
                // a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // ThirdActivity reads back these keys, "title_of" and "url_of", from the "data"
                // extra.
                bundle.putString("title_of",list.get(position).getName());
                bundle.putString("url_of",list.get(position).getUrl());

                intent.putExtra("data",bundle);
                context.startActivity(intent);

                System.out.println(list.get(position).getUrl());

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder{

        TextView textViewId,textViewName;
        LinearLayout layoutParent;
         public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewId = itemView.findViewById(R.id.lessonId);
            textViewName = itemView.findViewById(R.id.lessonName);
            layoutParent = itemView.findViewById(R.id.layoutLinear);

        }

    }
}
