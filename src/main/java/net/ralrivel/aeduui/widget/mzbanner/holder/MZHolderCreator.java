/*
 * Factory called once per banner page instance, so each page gets a fresh holder.
 */
package net.ralrivel.aeduui.widget.mzbanner.holder;

/**
 * 为每个轮播页新建一个 ViewHolder
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
