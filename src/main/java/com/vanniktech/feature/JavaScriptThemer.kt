/*
 * Generates a javascript: snippet that recolors a loaded page from a Theming, giving every link
 * the secondary color and giving the element with id body the text and background colors.
 */
package com.vanniktech.feature

object JavaScriptThemer {

  /**
   * Each color is split into its 0–255 channels by the Int extensions in Theming.
   */
  fun code(theming: Theming): String = """
    |javascript:(function() {
    |  var elements = document.getElementsByTagName('a');
    |
    |  for (var i = 0; i < elements.length; i++) {
    |    elements[i].style.color = 'rgba(${theming.colorSecondary.red}, ${theming.colorSecondary.green}, ${theming.colorSecondary.blue}, ${theming.colorSecondary.alpha})';
    |  }
    |
    |  document.getElementById("body").style.color = 'rgba(${theming.colorText.red}, ${theming.colorText.green}, ${theming.colorText.blue}, ${theming.colorText.alpha})';
    |  document.getElementById("body").style.backgroundColor = 'rgba(${theming.colorBackground.red}, ${theming.colorBackground.green}, ${theming.colorBackground.blue}, ${theming.colorBackground.alpha})';
    |})()
  """.trimMargin()
}
