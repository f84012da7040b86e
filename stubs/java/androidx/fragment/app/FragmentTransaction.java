// Stand-in for androidx.fragment:fragment: FragmentTransaction (with the back stack record it becomes when committed).
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * Records add/replace/remove/show/hide/detach/attach operations and runs them in order on its
 * manager. A transaction put on the back stack keeps the operations it ran so that popping it runs
 * their opposites in reverse order.
 */
public class FragmentTransaction implements FragmentManager.BackStackEntry {

    public static final int TRANSIT_NONE = 0;
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;
    public static final int TRANSIT_FRAGMENT_CLOSE = 8194;
    public static final int TRANSIT_FRAGMENT_FADE = 4099;

    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;
    static final int OP_DETACH = 6;
    static final int OP_ATTACH = 7;

    static final class Op {
        final int cmd;
        final Fragment fragment;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();
    final ArrayList<Op> executed = new ArrayList<>();
    final ArrayList<Runnable> commitRunnables = new ArrayList<>();
    boolean addToBackStack;
    boolean allowAddToBackStack = true;
    boolean committed;
    String name;
    int backStackId = -1;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        doAddOp(0, fragment, tag, OP_ADD);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        doAddOp(containerViewId, fragment, null, OP_ADD);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, OP_ADD);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        doAddOp(containerViewId, fragment, tag, OP_REPLACE);
        return this;
    }

    private void doAddOp(int containerViewId, Fragment fragment, String tag, int cmd) {
        checkManager(fragment, "add");
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was "
                        + fragment.mTag + " now " + tag);
            }
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.mFragmentId != 0 && fragment.mFragmentId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was "
                        + fragment.mFragmentId + " now " + containerViewId);
            }
            fragment.mContainerId = fragment.mFragmentId = containerViewId;
        }
        ops.add(new Op(cmd, fragment));
    }

    public FragmentTransaction remove(Fragment fragment) {
        checkManager(fragment, "remove");
        ops.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        checkManager(fragment, "hide");
        ops.add(new Op(OP_HIDE, fragment));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        checkManager(fragment, "show");
        ops.add(new Op(OP_SHOW, fragment));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        checkManager(fragment, "detach");
        ops.add(new Op(OP_DETACH, fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        checkManager(fragment, "attach");
        ops.add(new Op(OP_ATTACH, fragment));
        return this;
    }

    private void checkManager(Fragment fragment, String action) {
        if (fragment.mFragmentManager != null && fragment.mFragmentManager != manager) {
            throw new IllegalStateException("Cannot " + action + " Fragment attached to a different FragmentManager. "
                    + "Fragment " + fragment + " is already attached to a FragmentManager.");
        }
    }

    public FragmentTransaction setPrimaryNavigationFragment(Fragment fragment) {
        return this;
    }

    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        return this;
    }

    public boolean isEmpty() {
        return ops.isEmpty();
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    public FragmentTransaction setTransition(int transit) {
        return this;
    }

    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        if (!allowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        this.addToBackStack = true;
        this.name = name;
        return this;
    }

    public boolean isAddToBackStackAllowed() {
        return allowAddToBackStack;
    }

    public FragmentTransaction disallowAddToBackStack() {
        if (addToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        allowAddToBackStack = false;
        return this;
    }

    public FragmentTransaction runOnCommit(Runnable runnable) {
        disallowAddToBackStack();
        commitRunnables.add(runnable);
        return this;
    }

    public int commit() {
        return commitInternal(false);
    }

    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    public void commitNow() {
        disallowAddToBackStack();
        markCommitted();
        manager.checkStateLoss();
        manager.execNow(this);
    }

    public void commitNowAllowingStateLoss() {
        disallowAddToBackStack();
        markCommitted();
        manager.execNow(this);
    }

    private int commitInternal(boolean allowStateLoss) {
        markCommitted();
        backStackId = addToBackStack ? manager.allocBackStackId() : -1;
        manager.enqueue(this, allowStateLoss);
        return backStackId;
    }

    private void markCommitted() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
    }

    /** Runs the recorded operations on the manager. */
    void run() {
        if (addToBackStack) {
            for (Op op : ops) {
                op.fragment.mBackStackNesting++;
            }
        }
        for (Op op : ops) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    manager.addFragment(f);
                    executed.add(op);
                    break;
                case OP_REPLACE: {
                    for (Fragment old : new ArrayList<>(manager.added)) {
                        if (old != f && old.mContainerId == f.mContainerId) {
                            if (addToBackStack) {
                                old.mBackStackNesting++;
                            }
                            manager.removeFragment(old);
                            executed.add(new Op(OP_REMOVE, old));
                        }
                    }
                    if (!manager.added.contains(f)) {
                        manager.addFragment(f);
                        executed.add(new Op(OP_ADD, f));
                    }
                    break;
                }
                case OP_REMOVE:
                    manager.removeFragment(f);
                    executed.add(op);
                    break;
                case OP_HIDE:
                    manager.hideFragment(f);
                    executed.add(op);
                    break;
                case OP_SHOW:
                    manager.showFragment(f);
                    executed.add(op);
                    break;
                case OP_DETACH:
                    manager.detachFragment(f);
                    executed.add(op);
                    break;
                case OP_ATTACH:
                    manager.attachFragment(f);
                    executed.add(op);
                    break;
                default:
                    break;
            }
        }
        if (addToBackStack) {
            manager.addBackStack(this);
        }
        for (Runnable r : commitRunnables) {
            r.run();
        }
    }

    /** Undoes the executed operations, last first (a popped back stack entry). */
    void executePop() {
        for (int i = executed.size() - 1; i >= 0; i--) {
            Op op = executed.get(i);
            Fragment f = op.fragment;
            f.mBackStackNesting--;
            switch (op.cmd) {
                case OP_ADD:
                    manager.removeFragment(f);
                    break;
                case OP_REMOVE:
                    manager.addFragment(f);
                    break;
                case OP_HIDE:
                    manager.showFragment(f);
                    break;
                case OP_SHOW:
                    manager.hideFragment(f);
                    break;
                case OP_DETACH:
                    manager.attachFragment(f);
                    break;
                case OP_ATTACH:
                    manager.detachFragment(f);
                    break;
                default:
                    break;
            }
        }
        for (Op op : executed) {
            if (op.fragment.mState == Fragment.INITIALIZING || op.fragment.mRemoving) {
                manager.moveToExpected(op.fragment);
            }
        }
    }

    @Override
    public int getId() {
        return backStackId;
    }

    @Override
    public String getName() {
        return name;
    }

    /** A queued pop of the back stack (FragmentManager.popBackStack). */
    static final class Pop extends FragmentTransaction {
        private final String popName;
        private final int popId;
        private final int flags;

        Pop(FragmentManager manager, String name, int id, int flags) {
            super(manager);
            this.popName = name;
            this.popId = id;
            this.flags = flags;
        }

        @Override
        void run() {
            manager.popBackStackState(popName, popId, flags);
        }
    }
}
