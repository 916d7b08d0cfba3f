package com.renrera.phoenix.common.controller.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's screens.
 */
public abstract class BaseFragment extends Fragment {
}
