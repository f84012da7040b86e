// Stand-in for androidx.fragment:fragment: SuperNotCalledException, thrown when a lifecycle override skips super.
package androidx.fragment.app;

final class SuperNotCalledException extends RuntimeException {
    SuperNotCalledException(String msg) {
        super(msg);
    }
}
