/*
 * Makes a ViewPager loop endlessly by wrapping its adapter in one that reports Integer.MAX_VALUE
 * pages and maps each page position back into the real range with modulo realCount. setCurrentItem
 * shifts requested items by realCount times OFFSET_MULTIPLIER so there is room to scroll
 * backwards, while getCurrentItem and the wrapped page change listeners fold raw positions back to
 * real indices. Listeners are wrapped when added and looked up in a map when removed, so callers
 * keep using their own listener objects.
 */
package com.vanniktech.ui

import android.content.Context
import android.database.DataSetObserver
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * This allows a ViewPager to scroll infinitely.
 *
 * Any adapter that is set gets wrapped into an InfinitePagerAdapter.
 *
 * Example:
 * ```
 * private final PagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
 *   @Override public int getCount() {
 *     return 3;
 *   }
 *
 *   @Override public Fragment getItem(int i) {
 *     Fragment fragment = new Fragment();
 *
 *     Bundle bundle = new Bundle();
 *     bundle.putString("count", i + ""); // pass i to fragment
 *
 *     fragment.setArguments(bundle);
 *     return fragment;
 *   }
 * };
 *
 * ... in onCreate ...
 *
 * viewPager.setAdapter(pagerAdapter);
 *
 * getCurrentItem; // 0
 * setCurrentItem(1); getCurrentItem; // 1
 * setCurrentItem(2); getCurrentItem; // 2
 * setCurrentItem(3); getCurrentItem; // 0
 * setCurrentItem(4); getCurrentItem; // 1
 * setCurrentItem(5); getCurrentItem; // 2
 * animateForward(); getCurrentItem; // 0
 * animateForward(); getCurrentItem; // 1
 * animateForward(); getCurrentItem; // 2
 * animateForward(); getCurrentItem; // 0
 * animateForward(); getCurrentItem; // 1
 * setCurrentItem(44); getCurrentItem; // 2
 * animateForward(); getCurrentItem; // 0
 * ```
 */
class InfiniteViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

  /**
   * Maps each caller's listener to the wrapper actually registered with ViewPager, so removal can
   * unregister the right object.
   */
  private val onPageChangeListenerMap = mutableMapOf<OnPageChangeListener, OnPageChangeListener>()

  init {
    FixedSpeedScroller(context).attachTo(this)
  }

  /**
   * Example: 3 real pages give an offset of 300, leaving 300 pages to scroll backwards from the
   * first item.
   */
  private val offsetAmount get() = if (adapter?.count == 0) 0 else (adapter as InfinitePagerAdapter).realCount * OFFSET_MULTIPLIER

  override fun setAdapter(adapter: PagerAdapter?) {
    super.setAdapter(adapter?.let { InfinitePagerAdapter(it) })
    // Goes through the overriding setCurrentItem, so the pager starts at the offset page rather
    // than raw page 0.
    setCurrentItem(0) // When it opens it should be at item 0.
  }

  override fun setCurrentItem(item: Int) {
    setCurrentItem(item, false)
  }

  override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
    val count = adapter?.count
    if (count == null || count == 0) {
      super.setCurrentItem(item, smoothScroll)
    } else {
      // count here is the wrapped adapter's Integer.MAX_VALUE, so the modulo leaves smaller
      // non-negative items unchanged. Example: with 3 real pages, setCurrentItem(44) moves to raw
      // page 344, which getCurrentItem reports as 344 % 3 = 2.
      super.setCurrentItem(offsetAmount + (item % count), smoothScroll)
    }
  }

  override fun getCurrentItem(): Int {
    val count = adapter?.count
    return if (count == null || count == 0) {
      super.getCurrentItem()
    } else {
      // Folds the raw page back to a real index. Example: raw page 303 with 3 real pages gives 0.
      super.getCurrentItem() % (adapter as InfinitePagerAdapter).realCount
    }
  }

  fun animateForward() {
    // Uses the superclass methods on raw positions so the pager moves one page on without jumping
    // back to the offset; post runs this later from the view's message queue.
    post {
      super.setCurrentItem(super.getCurrentItem() + 1, true)
    }
  }

  fun animateBackward() {
    post {
      super.setCurrentItem(super.getCurrentItem() - 1, true)
    }
  }

  override fun addOnPageChangeListener(listener: OnPageChangeListener) {
    // Read on each callback, so the current real page count is used after the adapter changes.
    val mod = { (adapter as InfinitePagerAdapter).realCount }
    val delegateOnPageChangeListener = DelegateOnPageChangeListener(listener, mod)
    onPageChangeListenerMap[listener] = delegateOnPageChangeListener
    super.addOnPageChangeListener(delegateOnPageChangeListener)
  }

  override fun removeOnPageChangeListener(listener: OnPageChangeListener) {
    // Falls back to the given listener when no wrapper is known for it.
    super.removeOnPageChangeListener(onPageChangeListenerMap.remove(listener) ?: listener)
  }

  override fun clearOnPageChangeListeners() {
    super.clearOnPageChangeListeners()
    onPageChangeListenerMap.clear()
  }

  /**
   * Passes callbacks on with raw positions reduced modulo the real page count; offsets and scroll
   * state are passed unchanged.
   */
  internal class DelegateOnPageChangeListener(
    private val delegate: OnPageChangeListener,
    private val mod: () -> Int,
  ) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
      delegate.onPageScrolled(position % mod(), positionOffset, positionOffsetPixels)

    override fun onPageSelected(position: Int) = delegate.onPageSelected(position % mod())
    override fun onPageScrollStateChanged(state: Int) = delegate.onPageScrollStateChanged(state)
  }

  internal class InfinitePagerAdapter constructor(private val adapter: PagerAdapter) : PagerAdapter() {
    internal val realCount: Int get() = adapter.count

    /**
     * Reports 0 pages when the wrapped adapter is empty, otherwise the largest Int so the pager
     * can scroll far in both directions from the offset.
     */
    override fun getCount(): Int = if (realCount == 0) 0 else Integer.MAX_VALUE

    /**
     * Calls with a position reach the wrapped adapter folded into 0 until realCount - 1; calls
     * without a position pass straight through.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
      adapter.instantiateItem(container, position % realCount)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
      adapter.destroyItem(container, position % realCount, obj)

    override fun finishUpdate(container: ViewGroup) = adapter.finishUpdate(container)

    override fun isViewFromObject(view: View, obj: Any) = adapter.isViewFromObject(view, obj)

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) = adapter.restoreState(state, loader)

    override fun saveState() = adapter.saveState()

    override fun startUpdate(container: ViewGroup) = adapter.startUpdate(container)

    override fun getPageTitle(position: Int) = adapter.getPageTitle(position % realCount)

    override fun getPageWidth(position: Int) = adapter.getPageWidth(position % realCount)

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) =
      adapter.setPrimaryItem(container, position % realCount, obj)

    override fun unregisterDataSetObserver(observer: DataSetObserver) = adapter.unregisterDataSetObserver(observer)

    /**
     * Observers are registered on the wrapped adapter, so its notifyDataSetChanged reaches the
     * ViewPager directly.
     */
    override fun registerDataSetObserver(observer: DataSetObserver) = adapter.registerDataSetObserver(observer)

    override fun notifyDataSetChanged() = adapter.notifyDataSetChanged()

    override fun getItemPosition(obj: Any) = adapter.getItemPosition(obj)
  }

  companion object {
    const val OFFSET_MULTIPLIER = 100
  }
}
