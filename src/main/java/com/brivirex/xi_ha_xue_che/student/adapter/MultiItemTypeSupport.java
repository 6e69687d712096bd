/*
 * Lets an adapter pick a layout and view type for each item from its position and data.
 */
package com.brivirex.xi_ha_xue_che.student.adapter;

/**
 * 可支持多种类型样式的Adapter
 */
public interface MultiItemTypeSupport <T>{

    int getLayoutId(int position,T item);
    int getViewTypeCount();
    int getItemViewType(int position,T item);

}
