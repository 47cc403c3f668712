/*
 * Shows a list of chips plus a create entry in an adapter that diffs items by their id, and tracks
 * the selected chip payloads in a Selected holder that it also passes to the item delegate.
 * submitSelectedList replaces the list and the selection together without emitting a change.
 * selectAll and deselectAll do emit, then rebind every row. selectedChanges exposes the selection
 * stream, which starts with an empty set.
 */
package com.vanniktech.ui

import android.graphics.drawable.Drawable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.subjects.BehaviorSubject

class ChipGroupCreationSelectionAdapter<T>(
  listener: Listener<T>,
  private val selected: Selected<T> = Selected(),
  rightIconUrlHandler: RightIconUrlHandler? = null,
) : AsyncListDifferDelegationAdapter<ChipGroupCreationSelectionAdapter.Data>(
  diffUtil(ChipGroupCreationSelectionAdapter.Data::id),
  AdapterDelegatesManager<List<ChipGroupCreationSelectionAdapter.Data>>()
    .addDelegate(AdapterDelegateFactory.chipGroupCreationCreate(listener))
    .addDelegate(AdapterDelegateFactory.chipGroupCreationItem(selected, listener, rightIconUrlHandler)),
) {
  fun submitSelectedList(newSelected: Set<T>, list: List<Data>) {
    // The selection is stored before setItems with emission turned off, so a data refresh never
    // reaches selectedChanges subscribers.
    selected.update(newSelected, false)
    setItems(list)
  }

  /**
   * hide() stops callers from casting back to the subject and pushing their own values.
   */
  @CheckReturnValue fun selectedChanges(): Observable<Set<T>> = selected.changes.hide()

  fun selected(): Set<T> = selected.asSet()

  @Suppress("UNCHECKED_CAST")
  fun selectAll() {
    // Collects the payload of every Item row and skips Create. The cast is unchecked, so every
    // Item must hold a T; equal payloads collapse into one entry.
    selected.update(items.filterIsInstance<Data.Item<*>>().map { it.data as T }.toSet())

    // A full rebind is used because the selection is not part of the diffed list, so the differ
    // would see no change.
    notifyDataSetChanged()
  }

  fun deselectAll() {
    selected.update(emptySet())

    notifyDataSetChanged()
  }

  interface Listener<in T> {
    fun onCreateClick()

    fun onDeleteClicked(data: T)
  }

  /** Represents a selection of [T] items. */
  class Selected<T> {
    /**
     * A new subscriber immediately receives the latest set, or the empty set before any emission.
     */
    val changes = BehaviorSubject.createDefault<Set<T>>(emptySet())
    private var set: Set<T> = emptySet()

    /**
     * With emitChanges false, changes keeps its old value, so it can lag behind asSet until the
     * next emission.
     */
    fun update(new: Set<T>, emitChanges: Boolean = true) {
      this.set = new
      if (emitChanges) changes.onNext(new)
    }

    fun add(t: T) {
      set += t
      changes.onNext(set)
    }

    fun remove(t: T) {
      set -= t
      changes.onNext(set)
    }

    fun toggle(t: T) {
      // Example: starting from {a}, toggle(a) gives {} and toggle(b) gives {a, b}; every call
      // emits the result.
      set = if (t in set) set - t else set + t
      changes.onNext(set)
    }

    operator fun contains(t: T): Boolean = t in set

    /**
     * Returns a new set, so callers holding it don't see later updates.
     */
    fun asSet() = set.toSet()
  }

  sealed class Data {
    abstract val id: Long

    object Create : Data() {
      /**
       * This fixed id is what the diff uses for Create; an Item with id -1 would share it.
       */
      override val id = -1L
    }

    data class Item<T>(
      override val id: Long,
      val text: String,
      val icon: Drawable?,
      val data: T,
      val rightIcon: RightIcon = RightIcon.RightIconDelete,
      val isSelectable: Boolean = true,
    ) : Data()

    sealed class RightIcon {
      object RightIconDelete : RightIcon()

      data class RightIconDrawable(val drawable: Drawable) : RightIcon()

      data class RightIconUrl(val url: String?, val source: String, val fallbackDrawable: Drawable) : RightIcon()
    }
  }
}
