/*
 * Backs a ViewPager of lesson cards built from a list of SecondItemObject. Each page shows the
 * lesson name and a "LESSON: " id label. Its button opens ThirdActivity with the lesson's name and
 * url in a "data" bundle, using the same keys that SecondRecycleViewAdapter sends. setArray swaps
 * in a new list, and because getItemPosition always returns POSITION_NONE, the pager then rebuilds
 * every page instead of keeping old ones.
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
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapterJavascript extends PagerAdapter
{
    private final Context context;
    private  List<SecondItemObject> mainList;
    LayoutInflater layoutInflater;

    public ViewPagerAdapterJavascript(List<SecondItemObject> list, Context context){
        this.mainList=list;
        this.context=context;
    }

    public void setArray(List<SecondItemObject> list){
        this.mainList=list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mainList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages,
        // whereas the default POSITION_UNCHANGED would leave pages from the previous list on
        // screen after setArray.
        return POSITION_NONE;
    }


    @NonNull
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        layoutInflater= LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_javascript,container,false);

        TextView title,id;
        Button button;
        button = view.findViewById(R.id.j_lesson_button);

        title= view.findViewById(R.id.j_lesson_title);
        id = view.findViewById(R.id.j_lesson_id);

        title.setText(mainList.get(position).name);
        id.setText("LESSON: "+mainList.get(position).lessonId);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ThirdActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // The click uses the position captured when the page was built. Because setArray
                // forces every page to be rebuilt, that index refers to the list that is current.
                bundle.putString("title_of", mainList.get(position).getName());
                bundle.putString("url_of",mainList.get(position).getUrl());
                intent.putExtra("data",bundle);
                context.startActivity(intent);

            }
        });

        container.addView(view,0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        container.removeView((View)object);

    }


}
