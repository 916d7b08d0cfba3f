/*
 * Asks whether to leave the app, with a slot for a native ad. Its buttons and the back press all
 * go to the host activity, taken as listener on attach. Once the view exists it hands the ad
 * template to the host, which fills it through setNativeAd while the view lives.
 */
package com.renrera.phoenix.common.controller.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.renrera.phoenix.flashlight.R;

import ui.BackPressHandler;

/**
 * Asks whether to leave the app, above a native ad. Its host must implement
 * OnExitConfirmationDialogListener.
 */
public class ExitConfirmationDialog extends BaseFragment implements BackPressHandler {

    private OnExitConfirmationDialogListener listener;
    private TemplateView templateView;

    public static ExitConfirmationDialog newInstance() {
        return new ExitConfirmationDialog();
    }

    /** Shows an ad that arrives while the dialog is open. */
    public void setNativeAd(NativeAd nativeAd) {
        // Ignored while no view exists, before onCreateView or after onDestroyView.
        if (templateView == null) return;
        templateView.setNativeAd(nativeAd);
        templateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host lacks the interface; set before any view, so the
        // click lambdas can use it.
        listener = (OnExitConfirmationDialogListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exit_confirmation_dialog, container, false);
        templateView = view.findViewById(R.id.native_ad_template);
        // Cancel calls onBackRequested, while a back press calls onPopBackStackRequested.
        view.findViewById(R.id.exit_button).setOnClickListener(v -> listener.onExitConfirmed());
        view.findViewById(R.id.cancel_button).setOnClickListener(v -> listener.onBackRequested());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so templateView is already set when the host gets it.
        listener.onNativeAdViewReady(templateView);
    }

    @Override
    public void onDestroyView() {
        // Cleared with the view, so a late ad is dropped by setNativeAd rather than set on a gone
        // view.
        templateView = null;
        super.onDestroyView();
    }

    /** Back closes the dialog. */
    @Override
    public boolean handleBackPress() {
        listener.onPopBackStackRequested();
        return true;
    }

    public interface OnExitConfirmationDialogListener {

        void onExitConfirmed();

        void onPopBackStackRequested();

        void onBackRequested();

        void onNativeAdViewReady(TemplateView view);
    }
}
