/*
 * Base for list adapters that keep their rows in one internal ArrayList and leave only row
 * rendering to subclasses through getExView. refresh, appendToList, appendToItem and clear each
 * notify the list view afterwards, but changes made directly through getList() do not.
 */
package com.pelsazo.module.machine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:列表适配器基类，数据放在 getList() 里
 */
public abstract class AdapterBase<T> extends BaseAdapter {

    private final List<T> mList = new ArrayList<T>();

    public List<T> getList() {
        return mList;
    }

    public void refresh(List<T> list) {
        mList.clear();
        // A null list empties the adapter, since appendToList skips the add but still notifies.
        appendToList(list);
    }

    public void appendToList(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void appendToItem(T item) {
        mList.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getExView(position, convertView, parent);
    }

    public abstract View getExView(int position, View convertView, ViewGroup parent);
}
