/*
 * Replacement for the slide-expandable list library, which no registry here serves, written from
 * the call screens' use of it: a ListView whose rows pass taps on their action views to one
 * listener, with the row's view, the tapped view and the row's position.
 */
package com.tjerkw.slideexpandable.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ActionSlideExpandableListView extends ListView {
	private OnActionClickListener listener;
	private int[] buttonIds = {};

	public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItemActionListener(OnActionClickListener listener, int... buttonIds) {
		this.listener = listener;
		this.buttonIds = buttonIds;
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		super.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return adapter.getCount();
			}

			@Override
			public Object getItem(int position) {
				return adapter.getItem(position);
			}

			@Override
			public long getItemId(int position) {
				return adapter.getItemId(position);
			}

			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				final View itemView = adapter.getView(position, convertView, parent);
				for (int id : buttonIds) {
					itemView.findViewById(id).setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View clickedView) {
							listener.onClick(itemView, clickedView, position);
						}
					});
				}
				return itemView;
			}
		});
	}

	public interface OnActionClickListener {
		void onClick(View itemView, View clickedView, int position);
	}
}
