/*
 * Backs a ViewPager of course cards built from a list of ItemData. Each page inflates the item
 * layout with the card's title, details and icon, and stores its view back into the ItemData so
 * getItemView can return the live page. The proceed button opens SecondActivity with the selected
 * card's title, id, color, details and dark-mode flag in a "data" bundle. The button reads
 * currentlySelected, which is set from outside, rather than its own page position, so the caller
 * has to keep that index in step with the visible page.
 */
package com.sydator.codeventure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter
{
    private  List<ItemData> mainList;
    private LayoutInflater layoutInflater;
    /**
     * The colors are indexed in parallel with mainList, so the list must have an entry at every
     * index that currentlySelected can take.
     */
    List<Integer> colorList;
    private final Context context;
    /**
     * Starts at -1, which is no list index, so setCurrentlySelected must supply a valid index
     * before any button tap because the lookups use it directly.
     */
    int currentlySelected = -1;

    public ViewPagerAdapter(List<ItemData> mainList, Context context, List<Integer> colorList)
    {
        this.mainList = mainList;
        this.context = context;
        this.colorList = colorList;
    }

    public View getItemView(int position){

        // Returns null for a page once destroyItem has cleared its stored view.
        return mainList.get(position).getView();
    }

    public void setCurrentlySelected(int selected){
        currentlySelected=selected;
    }

    @Override
    public int getCount()
    {
        return mainList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // instantiateItem returns the page view itself as its key, so an equality check against
        // the view identifies the page.
        return view.equals(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position)
    {

        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item,container,false);
        TextView heading = view.findViewById(R.id.spec_main_heading);
        AppCompatButton button = view.findViewById(R.id.learn_proceed_button);
        heading.setText(mainList.get(position).details);
        ImageView image = view.findViewById(R.id.image_icon);
        TextView title = view.findViewById(R.id.heading_card);
        title.setText(mainList.get(position).title);
        image.setImageDrawable(ContextCompat.getDrawable(context,mainList.get(position).drawableId));

        button.setOnClickListener(
                v->{
                    Intent intent = new Intent(context, SecondActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("title_of",mainList.get(currentlySelected).getTitle());
                    bundle.putInt("id_of",mainList.get(currentlySelected).getId());
                    bundle.putInt("color_of",colorList.get(currentlySelected));
                    bundle.putString("details_of",mainList.get(currentlySelected).getDetails());
                    bundle.putBoolean("dark_mode",mainList.get(currentlySelected).isDarkMode());
                    intent.putExtra("data",bundle);
                    context.startActivity(intent);
                }
        );

       container.addView(view,0);
        mainList.get(position).setView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Clearing the stored view keeps getItemView from handing out a view that is no longer
        // attached to the pager.
        mainList.get(position).setView(null);
        System.out.println("Destroyed Item ________________");
    }
}
