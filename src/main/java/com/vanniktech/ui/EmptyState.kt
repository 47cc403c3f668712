/*
 * Identity and display text for an empty-state placeholder.
 */
package com.vanniktech.ui

interface EmptyState {
  val id: String
  val emoji: String
  val title: String
  val cta: String
  val subtitle: String
}
