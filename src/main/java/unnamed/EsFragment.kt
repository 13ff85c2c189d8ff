/*
 * Shows a dialog whose title and content come from GameRepository.getJiFen, keyed by the int
 * argument type that instance stores.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calnerix.appb.R

/** A member right's description, by the right's position in the member centre. */
class EsFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_es, container, false)
        // requireArguments throws if the fragment was made without instance's arguments. The view
        // is returned at once, and the texts stay as the layout has them until the answer arrives.
        GameRepository.getJiFen(requireArguments().getInt("type")) {
            view.findViewById<TextView>(R.id.tvTitle).text = title
            view.findViewById<TextView>(R.id.tvContent).text = content
        }
        return view
    }

    companion object {
        fun instance(type: Int) = EsFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }
}
