package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x adapter, which no registry reached here serves:
 * only the members that the screens call. Rows come from one layout, bound through convert, held
 * by the subclass's own holder type; an empty view shows while the data is empty.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K>
{
	private static final int EMPTY_VIEW = 1;

	private final int mLayoutResId;
	private List<T> mData = new ArrayList<>();
	private RecyclerView mRecyclerView;
	private View mEmptyView;
	OnItemChildClickListener mOnItemChildClickListener;

	public interface OnItemChildClickListener
	{
		void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
	}

	public BaseQuickAdapter(int layoutResId)
	{
		mLayoutResId = layoutResId;
	}

	protected abstract void convert(K helper, T item);

	public void bindToRecyclerView(RecyclerView recyclerView)
	{
		mRecyclerView = recyclerView;
		recyclerView.setAdapter(this);
	}

	public void setEmptyView(int layoutResId)
	{
		mEmptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
		notifyDataSetChanged();
	}

	public void setNewData(List<T> data)
	{
		mData = data == null ? new ArrayList<T>() : data;
		notifyDataSetChanged();
	}

	public List<T> getData()
	{
		return mData;
	}

	public void remove(int position)
	{
		mData.remove(position);
		if (mData.isEmpty())
		{
			notifyDataSetChanged();
		}
		else
		{
			notifyItemRemoved(position);
		}
	}

	public void setOnItemChildClickListener(OnItemChildClickListener listener)
	{
		mOnItemChildClickListener = listener;
	}

	private boolean showsEmptyView()
	{
		return mData.isEmpty() && mEmptyView != null;
	}

	@Override
	public int getItemCount()
	{
		return showsEmptyView() ? 1 : mData.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		return showsEmptyView() ? EMPTY_VIEW : 0;
	}

	@Override
	public K onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = viewType == EMPTY_VIEW ? mEmptyView
				: LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
		try
		{
			// The holder type is the subclass's second type argument, made through its (View) constructor.
			ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
			Constructor<?> constructor = ((Class<?>) type.getActualTypeArguments()[1]).getDeclaredConstructor(View.class);
			constructor.setAccessible(true);
			K holder = (K) constructor.newInstance(view);
			holder.mAdapter = this;
			return holder;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onBindViewHolder(K holder, int position)
	{
		if (!showsEmptyView())
		{
			convert(holder, mData.get(position));
		}
	}
}
