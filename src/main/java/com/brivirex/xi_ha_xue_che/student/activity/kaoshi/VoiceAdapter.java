/*
 * Binds a list of VoiceEntity to grid cells, each showing the item's text and image. While an
 * item's mIsStart is true, its cell also shows a panel with a running frame animation. The list is
 * held by reference through setData, so the owner changes mIsStart on its own entities and calls
 * notifyDataSetChanged to redraw. setData must be called before the adapter is attached, because
 * getCount reads mDatas directly.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.VoiceEntity;

import java.util.ArrayList;

public class VoiceAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<VoiceEntity> mDatas;

    public VoiceAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // This throws a NullPointerException if setData has not been called yet.
        return mDatas.size();
    }

    @Override
    public VoiceEntity getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated only when there is no recycled view; a recycled cell gets its
        // ViewHolder back from the tag, which avoids repeated findViewById calls.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.voice_item, null);
            viewHolder = new ViewHolder();
            viewHolder.mParent = (LinearLayout) convertView.findViewById(R.id.id_voice_item_parent);
            viewHolder.mDescView = (TextView) convertView.findViewById(R.id.id_desc);
            viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.id_image);
            viewHolder.mParent2 = (LinearLayout) convertView.findViewById(R.id.id_voice_item_parent2);
            viewHolder.mAnmiView = (ImageView) convertView.findViewById(R.id.id_anmi);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        VoiceEntity item = mDatas.get(position);
        viewHolder.mDescView.setText(item.mText);
        // mImageId must be a drawable resource id.
        viewHolder.mImageView.setImageDrawable(mContext.getResources().getDrawable(item.mImageId));
        // Recycled cells can carry the previous item's panel and animation, so both branches set
        // visibility and animation state explicitly.
        if (item.mIsStart) {
            viewHolder.mParent2.setVisibility(View.VISIBLE);
            // anmi
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.mAnmiView.getBackground();
            animationDrawable.start();
        } else {
            viewHolder.mParent2.setVisibility(View.GONE);
            // anmi
            AnimationDrawable animationDrawable = (AnimationDrawable) viewHolder.mAnmiView.getBackground();
            animationDrawable.stop();
        }

        return convertView;
    }

    public void setData(ArrayList<VoiceEntity> datas) {
        // The reference is stored, not copied, and nothing is redrawn here; the caller calls
        // notifyDataSetChanged when needed.
        mDatas = datas;
    }

    private class ViewHolder {
        LinearLayout mParent;
        TextView mDescView;
        ImageView mImageView;
        LinearLayout mParent2;
        ImageView mAnmiView;
    }
}
