// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: only the
// members that this app calls.
package androidx.databinding;

public interface DataBindingComponent {
}
