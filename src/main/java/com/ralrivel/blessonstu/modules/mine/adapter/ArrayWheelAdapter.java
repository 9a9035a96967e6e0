/*
 * Wraps an array so a wheel picker can show its elements as text. Elements that are already
 * character sequences are returned as they are, and any other element is shown through its
 * toString().
 */
package com.ralrivel.blessonstu.modules.mine.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    // items
    private T items[];

    /**
     * Constructor
     *
     * @param context the current context
     * @param items   the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);

        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index outside 0 to length-1 gives null instead of throwing. For example, index 3 on a
        // three-element array returns null.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // The context-only constructor leaves items null, so the count stays 0 until setItems
        // supplies an array.
        return items != null ? items.length : 0;
    }

    public void setItems(T items[]){
        this.items = items;
    }
    /**
     * Constructor
     *
     * @param context the current context
     */
    public ArrayWheelAdapter(Context context) {
        super(context);
    }
}
