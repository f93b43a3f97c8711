/*
 * Renders a lesson body as a list of mixed rows, plain text, headings, code and images, built from
 * ItemThirdList entries. getItemViewType returns the position itself, so onCreateViewHolder
 * receives a position and picks the layout from that row's d_type; every row gets its own view
 * type. Images are found by name under "codeventure/images" in Firebase Storage and drawn with
 * Glide once the download URL resolves.
 */
package com.sydator.codeventure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.storage.FirebaseStorage;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    ArrayList<ItemThirdList> rowData;
    Context cntx;
    RecyclerViewAdapter(Context cntx){
        this.rowData = new ArrayList<>();
        this.cntx = cntx;
    }
    /**
     * Keeps the passed list itself, not a copy, so later changes by the caller show up here.
     */
    public void setArray(ArrayList<ItemThirdList> data){
        this.rowData = data;
        this.notifyDataSetChanged();
    }
    public void addToArrayWithUpdate(ItemThirdList item){
        this.rowData.add(item);
        this.notifyItemInserted(rowData.size() - 1);
    }
    // The view type is the item position (see getItemViewType)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        int type = 4;
        if (rowData.get(position).d_type == 1){
            view = inflater.inflate(R.layout.rec_text_layout,parent,false);
            type=1;
        } else if (rowData.get(position).d_type == 2){
            view = inflater.inflate(R.layout.rec_heading_layout,parent,false);
            type = 2;
        }else if (rowData.get(position).d_type == 3){
            view = inflater.inflate(R.layout.rec_code_layout,parent,false);
            type = 3;
        }else if(rowData.get(position).d_type == 4){
            view = inflater.inflate(R.layout.rec_image_layout,parent,false);
        }
        else {
            view = inflater.inflate(R.layout.rec_text_layout,parent,false);
            type = 1;
        }

        return new ViewHolder(view,type);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (rowData.get(position).d_type==1){
           holder.textLa.setText(rowData.get(position).d_data);
        }else if(rowData.get(position).d_type==2){
            holder.headingLa.setText(rowData.get(position).d_data);
        }else if(rowData.get(position).d_type==3){
            ToolsDisplay toolsDisplay = new ToolsDisplay();
            // The len from formatCode becomes the maximum line count and its str the displayed
            // text.
            holder.codeLa.setMaxLines(toolsDisplay.formatCode(rowData.get(position).d_data).len);
            holder.codeLa.setText(toolsDisplay.formatCode(rowData.get(position).d_data).str);
        }else if (rowData.get(position).d_type == 4){
            // The URL lookup is asynchronous; on failure the image view is left as it is.
            FirebaseStorage.getInstance().getReference("codeventure/images").child(rowData.get(position).d_data).getDownloadUrl().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    Glide.with(cntx).load(task.getResult()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageLa);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return rowData.size();
    }

    /**
     * Row 5 reports view type 5, which onCreateViewHolder then uses to read rowData.get(5).
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Only the view matching the type is looked up; the other three fields stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView textLa,headingLa,codeLa;
        ImageView imageLa;

        public ViewHolder(View itemView,int type) {
            super(itemView);
            if (type==1){
                textLa = itemView.findViewById(R.id.recTextLayout);
            }else if(type==2)
            {
              headingLa = itemView.findViewById(R.id.recHeadingLayout);
            }else if (type==3){
                codeLa = itemView.findViewById(R.id.recCodeLayout);
            }else if (type==4){
                imageLa = itemView.findViewById(R.id.recImageLayout);
            }
        }
    }
}
