package com.wellaren.explore;

import android.support.v4.app.Fragment;

/** Base of the explore pages. */
public abstract class ExploreBaseFragment extends Fragment {
}
