package com.tordefen.addresslibrary.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordefen.addresslibrary.R;
import com.tordefen.addresslibrary.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one level of the address picker (provinces, cities or districts); the checked row is
 * shown in the accent colour with a tick.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private List<AddressBean> list = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public void setList(List<AddressBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                bean.isChecked() ? R.color.utils_accent : R.color.utils_text_dark));
        holder.tvCheck.setVisibility(bean.isChecked() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvCheck;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCheck = itemView.findViewById(R.id.tv_check);
        }
    }
}
