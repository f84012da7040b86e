// Stand-in for androidx.recyclerview:recyclerview: DefaultItemAnimator (changes show at once).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
}
