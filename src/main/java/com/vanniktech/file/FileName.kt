package com.vanniktech.file

// Last path segment without any query part.
fun String.fileName() =
  split("/")
    .last()
    .takeWhile { it != '?' }
