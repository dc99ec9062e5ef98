/*
 * Empty abstract Fragment base that fragments such as the settings screen extend.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

}
