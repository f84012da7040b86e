// Stand-in for androidx.viewpager2:viewpager2: FragmentStateAdapter, ViewPager2 pages that are fragments.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps one fragment per item id, made by createFragment when first bound; when a page's container
 * is attached the fragment is added to the manager with that container (or its view is moved there),
 * and fragments of items that no longer exist are removed.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {

    private final FragmentManager mFragmentManager;
    private final Lifecycle mLifecycle;
    /**
     * Fragments are kept only in this map; unlike the library, nothing saves their state or
     * restores it after the adapter is recreated.
     */
    private final Map<Long, Fragment> mFragments = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        mLifecycle = lifecycle;
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = getItemId(position);
        Fragment fragment = mFragments.get(itemId);
        if (fragment == null) {
            fragment = createFragment(position);
            mFragments.put(itemId, fragment);
        }
        FrameLayout container = holder.getContainer();
        if (container.getChildCount() > 0 && container.getChildAt(0) != fragment.getView()) {
            container.removeAllViews();
        }
        if (container.isAttachedToWindow()) {
            placeFragmentInViewHolder(holder, fragment);
        }
        gcFragments();
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Fragment fragment = mFragments.get(getItemId(position));
        if (fragment != null) {
            placeFragmentInViewHolder(holder, fragment);
        }
    }

    /**
     * The library removes a recycled page's fragment and saves its state. This stub only drops
     * fragments whose items no longer exist, so a recycled page's fragment stays added.
     */
    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        gcFragments();
    }

    @Override
    public final boolean onFailedToRecycleView(FragmentViewHolder holder) {
        return true;
    }

    private void placeFragmentInViewHolder(FragmentViewHolder holder, Fragment fragment) {
        FrameLayout container = holder.getContainer();
        if (!fragment.isAdded()) {
            if (mFragmentManager.isDestroyed()) {
                return;
            }
            // The library adds the fragment without a container, moves its view in afterwards, and
            // caps pages other than the current one at STARTED. This stub adds it straight into
            // the page's container and sets no lifecycle cap.
            mFragmentManager.beginTransaction()
                    .add(container.getId(), fragment, "f" + holder.getItemId())
                    .commitNowAllowingStateLoss();
            return;
        }
        View view = fragment.getView();
        if (view != null && view.getParent() != container) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }
    }

    private void gcFragments() {
        Iterator<Map.Entry<Long, Fragment>> it = mFragments.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Long, Fragment> entry = it.next();
            if (!containsItem(entry.getKey())) {
                Fragment fragment = entry.getValue();
                it.remove();
                if (fragment.isAdded() && !mFragmentManager.isDestroyed()) {
                    mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and "
                + "the adapter takes care of setting the flag.");
    }
}
