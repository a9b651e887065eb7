/*
 * Removes fragments from a FragmentManager tree, newest child first. removeSupport takes one step
 * per call: if the last fragment has children, its last child is removed, otherwise the fragment
 * itself. It returns true only when the manager holds no fragments, so callers can treat that as
 * nothing left to remove. removeViewPagerFragmentAdapters applies the same step to three pager
 * pages nested under a single host fragment. Removals use commit(), which only schedules them, so
 * getFragments() still lists removed fragments until the transactions run.
 */
package net.telvivik.drugssummary.check;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class CheckFragment {

    /**
     * Only a manager holding exactly one fragment is descended into; any other count returns true
     * without removing anything.
     */
    public static boolean removeViewPagerFragmentAdapters(FragmentManager fragmentManager) {
        if (fragmentManager.getFragments().size() == 1) {


            return removeViewPagerFragmentAdaptersChild(fragmentManager.getFragments().get(0).getChildFragmentManager());


        } else {

            // not Frag
            return true;
        }

    }

    // Child

    private static boolean removeViewPagerFragmentAdaptersChild(FragmentManager fragmentManager) {
        // Expects exactly three pages. && stops at the first false, so the second page is only
        // popped when the first had nothing, and the third only when both had nothing; at most one
        // removal happens per call.
        if (fragmentManager.getFragments().size() == 3) {

            return ((removeSupportChild(fragmentManager.getFragments().get(0).getChildFragmentManager())) &&
                    (removeSupportChild(fragmentManager.getFragments().get(1).getChildFragmentManager())) &&
                    (removeSupportChild(fragmentManager.getFragments().get(2).getChildFragmentManager())));

        } else {

            // not Frag
            return true;
        }

    }

    /**
     * Each non-null fragment is removed in its own transaction. The size is read once and the list
     * stays the same through the loop because commit() only schedules each removal.
     */
    public static void removeFragActivityAll(FragmentManager fragmentManager) {

        int sizeFrag = fragmentManager.getFragments().size();

        if (sizeFrag > 0) {
            for (int i = 0; i < sizeFrag; i++) {
                if (fragmentManager.getFragments().get(i) != null) {
                    fragmentManager.beginTransaction().remove(
                            fragmentManager.getFragments().get(i)).commit();
                }
            }
        }

    }


    private static boolean removeSupportChild(FragmentManager fragmentManager) {

        // end fragment

        int sizeFrag = fragmentManager.getFragments().size();

        // The last index, that is the most recently added fragment; for an empty list it is -1 and
        // no branch uses it.
        int position = (sizeFrag - 1);

        if (sizeFrag > 1) {


            if (checkChildFrag(fragmentManager, position)) {
                removeOnlyChildFrag(fragmentManager, position);
            } else {
                fragmentManager.beginTransaction().remove(
                        fragmentManager.getFragments().get(position)).commit();
            }


            return false;
        } else if (sizeFrag == 1) {

            // not Any Frag


            if (checkChildFrag(fragmentManager, position)) {
                removeOnlyChildFrag(fragmentManager, position);
            } else {
                fragmentManager.beginTransaction().remove(
                        fragmentManager.getFragments().get(position)).commit();
            }

            return false;

        } else {

            // not Frag
            return true;
        }

    }


    public static boolean removeSupport(FragmentManager fragmentManager) {

        // end fragment

        int sizeFrag = fragmentManager.getFragments().size();

        int position = (sizeFrag - 1);

        if (sizeFrag > 1) {

            if (checkChildFrag(fragmentManager, position)) {
                removeOnlyChildFrag(fragmentManager, position);
            } else {
                fragmentManager.beginTransaction().remove(
                        fragmentManager.getFragments().get(position)).commit();
            }


            return false;
        } else if (sizeFrag == 1) {
            // not Any Frag
            if (checkChildFrag(fragmentManager, position)) {
                removeOnlyChildFrag(fragmentManager, position);
            } else {
                fragmentManager.beginTransaction().remove(
                        fragmentManager.getFragments().get(position)).commit();
            }

            return false;

        } else {

            // not Frag
            return true;
        }

    }

    /**
     * Removes the last fragment held by the child manager of the fragment at position, in a
     * transaction begun on that child manager.
     */
    private static void removeOnlyChildFrag(FragmentManager fragmentManager, int position) {
        if (fragmentManager != null && checkChildFrag(fragmentManager, position)) {

            FragmentManager f = fragmentManager.
                    getFragments().get(position).getChildFragmentManager();


            int size = f.getFragments().size();
            int positionChild = (size - 1);


            if (size > 0) {

                fragmentManager.getFragments().get(position).getChildFragmentManager()
                        .beginTransaction().remove(f.getFragments().get(positionChild)).commit();

            }

        }
    }

    /**
     * True when the fragment at position has at least one child fragment.
     */
    private static boolean checkChildFrag(FragmentManager fragmentManager, int position) {
        FragmentManager f = fragmentManager.
                getFragments().get(position).getChildFragmentManager();

        if (fragmentManager.getFragments().get(position) != null
                && f.getFragments().size() > 0) {


            return true;
        }


        return false;

    }

}
