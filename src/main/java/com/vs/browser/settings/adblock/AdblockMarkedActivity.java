/*
 * Lists the hosts held in the adblock mark store with their total and blocked counts, and lets the
 * user delete entries one at a time. onCreate finds the views, wires the title to finish, builds
 * the adapter and loads every entry from the store once. It then applies a night, default or
 * themed palette from the "nightMode" intent extra. A tap on a row's delete child removes that
 * host from the store and from the adapter's list, keeping both in step. The nested adapter
 * formats each entry into its row, and the nested holder caches the row's views.
 */
package com.vs.browser.settings.adblock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vs.browser.database.AdblockMarkAd;
import com.vs.browser.database.ThemeInfo;
import com.vs.browser.dataprovider.DataProvider;
import com.vs.commontools.f.StatusBarUtils;
import com.vs.commonview.base.BaseSwipeBackActivity;

import java.util.List;

import pure.lite.browses.R;

public class AdblockMarkedActivity extends BaseSwipeBackActivity {
    private View mRootView;
    private View mToolbar;
    private TextView mTitle;
    private RecyclerView mRecyclerView;
    private AdblockAdapter mAdapter;

    public AdblockMarkedActivity() {
        super();
    }

    /**
     * Callers open the list through here, so the night flag lands under the key that onCreate
     * reads.
     */
    public static void startActivity(Context context, boolean nightMode) {
        Intent intent = new Intent(context, AdblockMarkedActivity.class);
        intent.putExtra("nightMode", nightMode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.a2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initToolbar();
        initAdapter();

        boolean nightMode = getIntent().getBooleanExtra("nightMode", false);
        setNightMode(nightMode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initToolbar() {
        mTitle.setText(R.string.gw);
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        mRootView = findViewById(R.id.kt);
        mToolbar = findViewById(R.id.p8);
        mTitle = findViewById(R.id.p2);
        // The list is found by the platform list id, searched within the root view.
        mRecyclerView = mRootView.findViewById(android.R.id.list);
    }

    /**
     * The adapter is bound to the RecyclerView before setEmptyView gets a layout id, because that
     * library inflates the empty layout against the bound view. The empty layout shows when the
     * store returns no entries.
     */
    private void initAdapter() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AdblockAdapter(mContext, R.layout.ck);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.c6);
        mAdapter.setNewData(generateData());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<AdblockMarkAd> data = mAdapter.getData();
                // The position is checked against the current list size, so a stale index from a
                // tap that lands after the list shrank does not throw.
                if (position < data.size()) {
                    AdblockMarkAd adblockEntry = data.get(position);
                    // The store is keyed by host. The entry is deleted there first, then removed
                    // from the adapter, so the row disappears without reloading the whole list.
                    DataProvider.getInstance().getAdblockMarkStore().delete(adblockEntry.getHost());

                    mAdapter.remove(position);
                }
            }
        });
    }

    /**
     * Reads the whole store in one call. After that, the list changes only through deletions made
     * on this screen.
     */
    private List<AdblockMarkAd> generateData() {
        final List<AdblockMarkAd> entries = DataProvider.getInstance().getAdblockMarkStore().getAll();
        return entries;
    }

    /**
     * Unlike the about screens, the default day branch also sets the toolbar drawable and uses a
     * different root colour, and the themed branch applies no text colour.
     */
    private void setNightMode(boolean nightMode) {
        if (nightMode) {
            StatusBarUtils.setColor(this, true);
            mToolbar.setBackgroundResource(R.drawable.cz);
            mRootView.setBackgroundResource(R.color.b9);
        } else {
            final ThemeInfo themeInfo = DataProvider.getInstance().getThemeStore().getThemeInUse();
            if (themeInfo == null || themeInfo.isDefault() || themeInfo.getUserAdd()) {
                StatusBarUtils.setColor(this, false);
                mToolbar.setBackgroundResource(R.drawable.cy);
                mRootView.setBackgroundResource(R.color.b7);
            } else {
                StatusBarUtils.setColor(this, false, themeInfo.getStatusBarColor());

                mToolbar.setBackgroundColor(themeInfo.getToolbarColor());

                mRootView.setBackground(themeInfo.getThemeDrawable(mContext));
            }
        }
    }

    /**
     * Declared static, so it keeps the context passed in rather than an implicit reference to the
     * activity.
     */
    private static class AdblockAdapter extends BaseQuickAdapter<AdblockMarkAd, AdblockViewHolder> {
        private Context context;

        AdblockAdapter(Context context, int res) {
            super(res);
            this.context = context;
        }

        @Override
        protected void convert(AdblockViewHolder helper, AdblockMarkAd item) {
            bindItem(helper, item);
        }

        /**
         * Each count is put into its own format string with String.format, and the two results are
         * joined with ", ". For example, a total of 12 and a blocked count of 3 give two formatted
         * phrases separated by a comma. Exceptions raised while binding are caught and ignored.
         */
        protected void bindItem(final AdblockViewHolder holder, final AdblockMarkAd item) {
            try {
                holder.hostText.setText(item.getHost());
                String total = String.format(context.getString(R.string.gy), item.getTotal());
                String block = String.format(context.getString(R.string.gz), item.getBlock());
                holder.statsText.setText(total + ", " + block);

                // Registers the delete child so its taps reach the item-child listener set in
                // initAdapter.
                holder.addOnClickListener(R.id.e_);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Looks up the row's host, stats and delete views once when the holder is created, rather than
     * on every bind.
     */
    private static class AdblockViewHolder extends BaseViewHolder {
        TextView hostText;
        TextView statsText;
        ImageButton deleteButton;

        public AdblockViewHolder(View itemView) {
            super(itemView);
            hostText = itemView.findViewById(R.id.p2);
            statsText = itemView.findViewById(R.id.qd);
            deleteButton = itemView.findViewById(R.id.e_);
        }
    }
}
