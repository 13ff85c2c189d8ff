// Stand-in for AutoLinkTextView under its library's own package: the same view as unnamed.AutoLinkTextView.
package io.github.armcha.autolink

typealias AutoLinkTextView = unnamed.AutoLinkTextView
