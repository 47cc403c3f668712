package com.vanniktech.file

// Last path segment without any query part.
fun String.fileName() =
  takeWhile { it != '?' }
    .split("/")
    .last()
