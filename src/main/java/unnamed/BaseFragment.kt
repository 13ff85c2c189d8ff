package unnamed

import androidx.fragment.app.Fragment

/** The base of the app's tab and page fragments. */
open class BaseFragment : Fragment()
