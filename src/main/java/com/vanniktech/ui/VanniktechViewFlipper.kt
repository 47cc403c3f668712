/*
 * A flipper that steps one child at a time with slide animations and reports indices through an
 * Observable. Every change passes through setDisplayedChild, which pushes the index to a
 * PublishSubject.
 */
package com.vanniktech.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import com.vanniktech.feature.R
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.subjects.PublishSubject

open class VanniktechViewFlipper
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
  private val displayedChanges = PublishSubject.create<Int>()

  fun forward() {
    setInAnimation(context, R.anim.slide_from_right)
    setOutAnimation(context, R.anim.slide_to_left)
    // Clamps at the last child: with 3 children, forward from index 2 stays at 2.
    displayedChild = Math.min(childCount - 1, displayedChild + 1)
  }

  fun backwards() {
    setInAnimation(context, R.anim.slide_from_left)
    setOutAnimation(context, R.anim.slide_to_right)
    displayedChild = Math.max(0, displayedChild - 1)
  }

  @CheckReturnValue
  fun displayedChanges(): Observable<Int> {
    // fromCallable reads displayedChild at subscription time, so each subscriber first gets the
    // current index.
    return displayedChanges.startWith(Observable.fromCallable { displayedChild })
  }

  override fun setDisplayedChild(whichChild: Int) {
    super.setDisplayedChild(whichChild)
    displayedChanges.onNext(whichChild)
  }
}
