// Stand-in for the data binding runtime's ViewDataBinding (only databinding-common is served):
// the base of the app's data-binding classes, holding the inflated layout's root.
package androidx.databinding

import android.view.View

abstract class ViewDataBinding(val root: View)
