/*
 * Robolectric tests of custom views and widgets placed in a main activity built per test. They
 * check that the infinite pager maps its internal positions to real ones, that a circle drawable
 * fits its bounds, that a text size animation starts from the current size, that a recycled chip
 * drops its old delete action, and that the colour preference emits each picked colour.
 */
package com.vanniktech.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.chip.Chip
import com.vanniktech.feature.preferences.ColorPreference
import com.vanniktech.riskbattlesimulator.RiskBattleSimulatorMainActivity
import com.vanniktech.ui.ChipGroupCreationSelectionAdapter.Data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
  private val activity = Robolectric.buildActivity(RiskBattleSimulatorMainActivity::class.java).setup().get()

  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  /**
   * The listener is added before the adapter exists; with three pages, internal item 4 is reported
   * as real position 1, since 4 mod 3 is 1.
   */
  @Test fun infiniteViewPagerTakesListenersBeforeItsAdapterAndReportsRealPositions() {
    val pager = InfiniteViewPager(activity).also(activity::setContentView)
    val selected = mutableListOf<Int>()
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(position: Int) { selected += position }
    })
    pager.adapter = object : PagerAdapter() {
      override fun getCount() = 3
      override fun isViewFromObject(view: View, obj: Any) = view === obj
      override fun instantiateItem(container: ViewGroup, position: Int) = View(container.context).also(container::addView)
      override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
      override fun getPageWidth(position: Int) = listOf(1f, 1f, 1f)[position]
    }
    pager.currentItem = 4
    assertEquals(1, selected.last())
    idle() // lays the pages out
  }

  @Test fun circleFitsItsBounds() {
    val radii = mutableListOf<Float>()
    // The canvas records radii instead of drawing; bounds of 40 by 20 give a radius of 10, half
    // the shorter side.
    ShapeColorDrawable(ShapeColorDrawable.Shape.CIRCLE, Color.RED).apply { setBounds(0, 0, 40, 20) }.draw(object : Canvas() {
      override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { radii += radius }
    })
    assertEquals(listOf(10f), radii)
  }

  /**
   * xhdpi has a density of 2, so the 10 sp start size reads as 20 px right after the animation
   * starts.
   */
  @Test @Config(qualifiers = "xhdpi") fun animatedTextSizeStartsFromTheCurrentSize() {
    val text = TextView(activity).apply { textSize = 10f }
    text.animateTextSize(30f)
    assertEquals(20f, text.textSize) // 10sp in pixels
  }

  @Test fun reboundChipWithoutDeleteIconDeletesNothing() {
    val deleted = mutableListOf<String>()
    val adapter = ChipGroupCreationSelectionAdapter(object : ChipGroupCreationSelectionAdapter.Listener<String> {
      override fun onCreateClick() = Unit
      override fun onDeleteClicked(data: String) { deleted += data }
    })
    // Only the second item has a right icon, and it is a plain drawable, not a delete action.
    adapter.items = listOf(Data.Item(1, "a", null, "a"), Data.Item(2, "b", null, "b", Data.RightIcon.RightIconDrawable(ColorDrawable())))
    val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
    adapter.bindViewHolder(holder, 0)
    // Binding the same holder to the second item must replace the close-icon handler left by the
    // first, so a close click calls onDeleteClicked zero times.
    adapter.bindViewHolder(holder, 1) // recycled
    (holder.itemView as Chip).performCloseIconClick()
    assertEquals(emptyList<String>(), deleted)
  }

  /**
   * Opens the colour dialog twice, picking the first colour then the second, and checks that both
   * are emitted in that order.
   */
  @Test fun colorPreferenceReportsEveryChosenColor() {
    val preference = ColorPreference(activity).apply { colors = listOf(0xFFFF0000.toInt(), 0xFF0000FF.toInt()) }
    val changes = preference.colorChange().test()
    listOf(0, 1).forEach { position ->
      preference.performClick()
      idle()
      val dialog = (activity.supportFragmentManager.findFragmentByTag("ColorDialog") as DialogFragment).dialog!!
      // The dialog's custom frame holds the colour list as its first child.
      val list = dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom).getChildAt(0) as RecyclerView
      list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
      idle()
    }
    changes.assertValues(0xFFFF0000.toInt(), 0xFF0000FF.toInt())
  }
}
