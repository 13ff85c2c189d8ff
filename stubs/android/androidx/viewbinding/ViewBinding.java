// Stand-in for androidx.viewbinding's ViewBinding (served only by Google's repository): the
// interface of generated view-binding classes.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
