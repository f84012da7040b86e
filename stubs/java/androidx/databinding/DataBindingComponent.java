// Stand-in for androidx.databinding:databinding-runtime: DataBindingComponent (the app declares no binding adapters needing one).
package androidx.databinding;

public interface DataBindingComponent {
}
