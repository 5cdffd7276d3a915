package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x holder (see BaseQuickAdapter): taps on the
 * views named by addOnClickListener go to the adapter's OnItemChildClickListener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder
{
	BaseQuickAdapter mAdapter;

	public BaseViewHolder(View view)
	{
		super(view);
	}

	public BaseViewHolder addOnClickListener(int viewId)
	{
		itemView.findViewById(viewId).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mAdapter.mOnItemChildClickListener != null)
				{
					mAdapter.mOnItemChildClickListener.onItemChildClick(mAdapter, v, getLayoutPosition());
				}
			}
		});
		return this;
	}
}
