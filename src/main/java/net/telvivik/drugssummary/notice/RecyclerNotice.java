/*
 * Adapts a list of ModelNotice items to a RecyclerView, inflating one recycler_notice row per
 * item. Binding sets the icon, the name after CheckData.setStr, and a number placed in one of two
 * text views chosen by its size. A tap forwards the item's key and id to the InterNotice given at
 * construction. The list is held by reference, so the item count follows the caller's list.
 */
package net.telvivik.drugssummary.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.telvivik.drugssummary.R;
import net.telvivik.drugssummary.check.CheckData;
import net.telvivik.drugssummary.model.ModelNotice;

public class RecyclerNotice extends RecyclerView.Adapter<RecyclerNotice.MyViewHolder> {

    private final InterNotice interNotice;
    private final ArrayList<ModelNotice> arrayList;

    public RecyclerNotice(InterNotice interNotice, ArrayList<ModelNotice> arrayList) {
        this.interNotice = interNotice;
        this.arrayList = arrayList;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are built for it.
        View view = inflater.inflate(R.layout.recycler_notice, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.imgNotice.setImageResource(arrayList.get(position).getImgNoticeId());
        holder.textStrNotice.setText(CheckData.setStr(arrayList.get(position).getNameNotice()));
        // Each bind resets both number views, so a recycled holder never keeps the previous item's
        // number.
        checkItemNumRowNotice(holder,arrayList.get(position).getRowNoticeId());

        holder.itemView.setOnClickListener(view -> {
            interNotice.setDataNotice(arrayList.get(position).getKeyNotice(),arrayList.get(position).getNoticeId());
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView textNumSmallNotice;
        private final ImageView imgNotice;
        private final TextView textNumLargeNotice;
        private final TextView textStrNotice;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textNumSmallNotice = itemView.findViewById(R.id.textItemNumSmallNoticeId);
            imgNotice = itemView.findViewById(R.id.imgItemNoticeId);
            textNumLargeNotice = itemView.findViewById(R.id.textItemNumLargeNoticeId);
            textStrNotice = itemView.findViewById(R.id.textItemStrNoticeId);
        }
    }

    /**
     * Picks the number view by value: 1 to 10 go to the small view and anything above 10 goes to
     * the large one, so 10 shows small and 11 shows large. Zero or negative shows neither.
     */
    private static void checkItemNumRowNotice(MyViewHolder holder , int rowNum) {

        if (rowNum > 0 ){

            if (rowNum > 10) {
                holder.textNumSmallNotice.setVisibility(View.GONE);
                holder.textNumLargeNotice.setVisibility(View.VISIBLE);
                // The hidden view's text is cleared because holders are reused, which keeps a
                // stale number out of a view that is later made visible.
                holder.textNumSmallNotice.setText("");
                holder.textNumLargeNotice.setText(String.valueOf(rowNum));

            } else {
                holder.textNumLargeNotice.setVisibility(View.GONE);
                holder.textNumSmallNotice.setVisibility(View.VISIBLE);
                holder.textNumLargeNotice.setText("");
                holder.textNumSmallNotice.setText(String.valueOf(rowNum));
            }

        }else {
            // INVISIBLE rather than GONE keeps the small view's space in the row even when no
            // number is shown.
            holder.textNumSmallNotice.setVisibility(View.INVISIBLE);
            holder.textNumLargeNotice.setVisibility(View.GONE);
            holder.textNumSmallNotice.setText("");
            holder.textNumLargeNotice.setText("");
        }


    }

}
