// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: only the
// members that this app calls.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
  private final View mRoot;

  /**
   * Unlike the library's, this ignores the component and field count.
   */
  protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }
}
