/*
 * Lists invited friends as one TextView row each, made in code, showing the nickname and invite
 * time separated by two spaces. The adapter keeps the list it is given rather than copying it, so
 * the caller must tell the adapter when it changes the list.
 */
package com.quavafen.stepaward.module.invite;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.stepaward.business.net.bean.invite.InviteInfoBean;

import java.util.List;

/**
 * 已邀请的好友：昵称与邀请时间
 */
public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.Holder> {

    private final List<InviteInfoBean.InviteListBean> items;

    public InviteListAdapter(List<InviteInfoBean.InviteListBean> items) {
        // Held by reference; getItemCount reads its size each time, and a null list would throw
        // there.
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(16, 16, 16, 16);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        InviteInfoBean.InviteListBean item = items.get(position);
        ((TextView) holder.itemView).setText(item.getNickName() + "  " + item.getInviteTime());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
